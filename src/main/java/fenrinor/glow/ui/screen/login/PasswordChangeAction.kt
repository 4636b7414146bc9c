package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import mvi.IntentSyntax

/**
 * Copies the password from a SetPassword event into the state; any other event type throws.
 */
class PasswordChangeAction(
    private val event: LoginEvent,
) : suspend (IntentSyntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: IntentSyntax<LoginState, *>) {
        syntax.reduce {
            val password = (event as LoginEvent.SetPassword).password
            state.copy(password = password)
        }
    }
}
