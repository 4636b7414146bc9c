/*
 * Reducer that copies the password from a LoginEvent.SetPassword into the login state. Any other
 * event type makes the cast throw.
 */
package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax

class PasswordChangeAction(
    private val event: LoginEvent,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        syntax.reduce {
            val password = (event as LoginEvent.SetPassword).password
            state.copy(password = password)
        }
    }
}
