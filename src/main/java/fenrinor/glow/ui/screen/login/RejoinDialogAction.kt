/*
 * Reducer that hides the rejoin dialog by setting showRejoinDialog to false. The cast only
 * confirms that the event is a ShowRejoinDialog.
 */
package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax

class RejoinDialogAction(
    private val event: LoginEvent,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        syntax.reduce {
            event as LoginEvent.ShowRejoinDialog
            state.copy(showRejoinDialog = false)
        }
    }
}
