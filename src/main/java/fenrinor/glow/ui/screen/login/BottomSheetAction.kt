package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import mvi.IntentSyntax

/**
 * Sets showBottomSheet from the event's show flag, so one event type both opens and closes it.
 */
class BottomSheetAction(
    private val event: LoginEvent,
) : suspend (IntentSyntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: IntentSyntax<LoginState, *>) {
        syntax.reduce {
            val showBottomSheet = (event as LoginEvent.ShowBottomSheet).show
            state.copy(showBottomSheet = showBottomSheet)
        }
    }
}
