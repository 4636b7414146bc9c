package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import mvi.IntentSyntax

/**
 * Always clears showErrorMessage, whatever the ShowErrorMessage event holds.
 */
class ErrorMessageAction(
    private val event: LoginEvent,
) : suspend (IntentSyntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: IntentSyntax<LoginState, *>) {
        syntax.reduce {
            event as LoginEvent.ShowErrorMessage
            state.copy(showErrorMessage = false)
        }
    }
}
