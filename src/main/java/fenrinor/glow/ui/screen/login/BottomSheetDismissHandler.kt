package fenrinor.glow.ui.screen.login

import androidx.compose.ui.focus.FocusManager
import app.nav.EventDispatcher

/**
 * 바텀시트 dismiss 시 포커스 해제 및 이벤트 전달
 */
class BottomSheetDismissHandler(
    private val focusManager: FocusManager,
    private val dispatcher: EventDispatcher
) : () -> Unit {
    /**
     * Focus is cleared before closing, so a dismissed sheet never leaves a field focused.
     */
    override fun invoke() {
        focusManager.clearFocus(false)
        dispatcher(LoginEvent.ShowBottomSheet(false))
    }
}
