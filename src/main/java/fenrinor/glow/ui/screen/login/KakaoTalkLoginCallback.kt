/*
 * Callback for KakaoTalk login. On success it fetches the Kakao user through LoginViewModel. On
 * cancellation it stops. On any other error it starts Kakao account login, and
 * KakaoAccountLoginCallback handles that result.
 */
package fenrinor.glow.ui.screen.login

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient

public final class KakaoTalkLoginCallback(
    private val event: LoginEvent,
    private val tokenCallback: KakaoAccountLoginCallback,
    private val viewModel: LoginViewModel
) : (OAuthToken?, Throwable?) -> Unit {

    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (error != null) {
            if (error is ClientError) {
                // Only a ClientError with reason Cancelled ends the flow here. Other ClientErrors
                // and any other Throwable fall through to the account login.
                if (error.reason == ClientErrorCause.Cancelled) {
                    return
                }
            }
            // Unless the user cancelled, retry with a Kakao account login
            UserApiClient.instance.loginWithKakaoAccount(
                (event as LoginEvent.OnLoginKakao).context,
                callback = tokenCallback
            )
        } else {
            // A success with a null token does nothing.
            if (token != null) {
                val languageContext = (event as LoginEvent.OnLoginKakao).languageContext
                viewModel.fetchKakaoUser(languageContext)
            }
        }
    }
}
