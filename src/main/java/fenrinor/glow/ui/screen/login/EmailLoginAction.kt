package fenrinor.glow.ui.screen.login

import app.login.screen.LoginSideEffect
import app.login.screen.LoginState
import app.util.AuthProvider
import fenrinor.glow.domain.model.param.SignInModel
import org.orbitmvi.orbit.syntax.Syntax

/** The email login: signs in with the email and password typed on the screen. */
class EmailLoginAction(
    private val viewModel: LoginViewModel,
) : suspend (Syntax<LoginState, LoginSideEffect>) -> Unit {
    override suspend fun invoke(syntax: Syntax<LoginState, LoginSideEffect>) {
        // The state is read once, so the email, password and language all come from the same state
        // object.
        val state = syntax.state
        // The FCM token is fetched at the moment of the call.
        viewModel.signInWithModel(
            SignInModel(AuthProvider.Email.value, state.email, state.password, viewModel.getPrefFCMTokenUseCase(), state.language.code),
        )
    }
}
