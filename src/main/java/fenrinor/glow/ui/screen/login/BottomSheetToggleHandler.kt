/*
 * Forwards a show or hide flag for the login bottom sheet to the event dispatcher.
 */
package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher

/**
 * 바텀시트 표시/숨김 이벤트를 전달하는 Handler
 */
class BottomSheetToggleHandler(
    private val dispatcher: EventDispatcher
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        dispatcher(LoginEvent.ShowBottomSheet(show))
    }
}
