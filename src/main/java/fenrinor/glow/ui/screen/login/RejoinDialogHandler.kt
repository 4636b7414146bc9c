package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher

/**
 * 재가입 다이얼로그를 닫는 이벤트를 전달하는 Handler
 */
class RejoinDialogHandler(
    private val dispatcher: EventDispatcher
) : () -> Unit {
    /**
     * Uses the default show = false, so this always closes the dialog.
     */
    override fun invoke() {
        dispatcher(LoginEvent.ShowRejoinDialog())
    }
}
