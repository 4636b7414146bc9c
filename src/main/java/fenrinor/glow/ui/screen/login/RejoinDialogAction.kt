package fenrinor.glow.ui.screen.login

import app.login.screen.LoginState
import mvi.IntentSyntax

/**
 * Always clears showRejoinDialog; the ShowRejoinDialog event's contents are never read.
 */
class RejoinDialogAction(
    private val event: LoginEvent,
) : suspend (IntentSyntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: IntentSyntax<LoginState, *>) {
        syntax.reduce {
            event as LoginEvent.ShowRejoinDialog
            state.copy(showRejoinDialog = false)
        }
    }
}
