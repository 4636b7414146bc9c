/*
 * Dispatches a hidden ShowErrorDialog event to close the login error dialog.
 */
package fenrinor.glow.ui.screen.login

import fenrinor.glow.R
import app.nav.EventDispatcher

/**
 * 에러 다이얼로그를 닫는 이벤트를 전달하는 Handler
 */
class ErrorDialogHandler(
    private val dispatcher: EventDispatcher
) : () -> Unit {
    override fun invoke() {
        // The event requires a message, so the retry-later string fills it.
        dispatcher(
            LoginEvent.ShowErrorDialog(
                show = false,
                message = R.string.error_retry_later
            )
        )
    }
}
