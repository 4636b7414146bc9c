/*
 * Defines the login screen's events that handlers send through the dispatcher: taps, input
 * changes, dialog and sheet visibility, language choice and social sign-in. Events that carry a
 * Context pass it on to whatever handles them, and the Facebook event carries the SDK access
 * token.
 */
package fenrinor.glow.ui.screen.login

import android.content.Context
import com.facebook.AccessToken as FacebookToken

sealed class LoginEvent {
    data object OnLogin : LoginEvent()
    /**
     * Defaults to false, so dispatching it without an argument hides the dialog.
     */
    data class ShowRejoinDialog(val show: Boolean = false) : LoginEvent()
    data class ShowErrorMessage(val show: Boolean) : LoginEvent()
    data object OnClickSignUp : LoginEvent()
    data object OnClickForgotPassword : LoginEvent()
    data object OnClickReJoinButton : LoginEvent()
    data class SetPassword(val password: String) : LoginEvent()
    data class SetEmail(val email: String) : LoginEvent()
    data class SetLanguage(val context: Context, val language: String) : LoginEvent()

    data class ShowErrorDialog(
        val show: Boolean,
        val message: Int
    ) : LoginEvent()

    data class ShowBottomSheet(val show: Boolean) : LoginEvent()

    data class OnLoginKakao(
        val context: Context,
        val languageContext: Context
    ) : LoginEvent()

    data class OnLoginFaceBook(val accessToken: FacebookToken) : LoginEvent()

    data class OnLoginGoogle(val context: Context) : LoginEvent()

    data class GetDefaultLanguage(val context: Context) : LoginEvent()
}
