/*
 * Reducer that shows or hides the error dialog by copying the show flag and the message from a
 * LoginEvent.ShowErrorDialog into the login state.
 */
package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax

class ErrorDialogAction(
    private val event: LoginEvent,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        syntax.reduce {
            val errorDialog = event as LoginEvent.ShowErrorDialog
            // Both fields change in one copy, so the flag and the message are never out of step in
            // an emitted state.
            state.copy(showErrorDialog = errorDialog.show, errorDialogMessage = errorDialog.message)
        }
    }
}
