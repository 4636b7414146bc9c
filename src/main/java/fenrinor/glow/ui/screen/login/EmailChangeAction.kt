/*
 * Reducer that copies the email from a LoginEvent.SetEmail into the login state. Any other event
 * type makes the cast throw.
 */
package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax

class EmailChangeAction(
    private val event: LoginEvent,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        syntax.reduce {
            val email = (event as LoginEvent.SetEmail).email
            state.copy(email = email)
        }
    }
}
