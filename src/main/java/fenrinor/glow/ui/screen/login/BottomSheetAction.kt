/*
 * Applies a LoginEvent.ShowBottomSheet to the Orbit login state by copying its show flag into
 * showBottomSheet. Any other event type makes the cast throw.
 */
package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax

class BottomSheetAction(
    private val event: LoginEvent,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        syntax.reduce {
            val showBottomSheet = (event as LoginEvent.ShowBottomSheet).show
            state.copy(showBottomSheet = showBottomSheet)
        }
    }
}
