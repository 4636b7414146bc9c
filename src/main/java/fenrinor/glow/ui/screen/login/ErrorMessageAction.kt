/*
 * Reducer that sets showErrorMessage to false for a LoginEvent.ShowErrorMessage. The bare cast
 * reads no value and only throws if the event has another type.
 */
package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax

class ErrorMessageAction(
    private val event: LoginEvent,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        syntax.reduce {
            event as LoginEvent.ShowErrorMessage
            state.copy(showErrorMessage = false)
        }
    }
}
