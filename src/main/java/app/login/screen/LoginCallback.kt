package app.login.screen

import fenrinor.glow.ui.screen.login.LoginViewModel
import org.orbitmvi.orbit.syntax.*

/** The login a Facebook profile request belongs to. */
class LoginCallback(val viewModel: LoginViewModel)

/** A social account's profile arrived: its email is the login's SNS email. */
class AccountLoaded(private val email: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (Syntax<LoginState, LoginSideEffect>) -> Unit {
    override suspend fun invoke(syntax: Syntax<LoginState, LoginSideEffect>) {
        // Only snsEmail changes. A profile without an email stores an empty string here.
        syntax.reduce { state.copy(snsEmail = email) }
    }
}

/** A social account's profile could not be read: the error dialog shows. */
class LoginFailed(@Suppress("UNUSED_PARAMETER") code: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (Syntax<LoginState, LoginSideEffect>) -> Unit {
    override suspend fun invoke(syntax: Syntax<LoginState, LoginSideEffect>) {
        // The code is ignored, so every failure shows the same unknown-error message.
        syntax.reduce { state.copy(showErrorDialog = true, errorDialogMessage = fenrinor.glow.R.string.strUnknownError) }
    }
}
