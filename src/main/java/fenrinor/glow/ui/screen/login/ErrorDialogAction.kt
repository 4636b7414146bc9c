package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import mvi.IntentSyntax

/**
 * Sets the dialog flag and errorCode together, so the shown code matches the dialog's visibility.
 */
class ErrorDialogAction(
    private val event: LoginEvent,
) : suspend (IntentSyntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: IntentSyntax<LoginState, *>) {
        syntax.reduce {
            val errorDialog = event as LoginEvent.ShowErrorDialog
            state.copy(showErrorDialog = errorDialog.show, errorDialogMessage = errorDialog.message)
        }
    }
}
