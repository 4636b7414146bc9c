package fenrinor.glow.ui.screen.login

import loading.LoadingState
import loading.setLoading
import app.nav.EventDispatcher

/**
 * 바텀시트 dismiss 시 로딩 상태 해제 및 이벤트 전달
 */
class BottomSheetDismissHandler(
    private val loadingState: LoadingState,
    private val dispatcher: EventDispatcher
) : () -> Unit {
    /**
     * Loading is cleared before closing, so a dismissed sheet never leaves a spinner running.
     */
    override fun invoke() {
        loadingState.setLoading(false)
        dispatcher(LoginEvent.ShowBottomSheet(false))
    }
}
