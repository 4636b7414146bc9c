/*
 * Handles an uncaught failure in the confirmation screen's work: the message is logged, then a new
 * intent sets showError.
 */
package fenrinor.glow.ui.screen.forgotpasswordconfirmation

import app.util.DebugLog
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Ends a failed intent of the confirmation screen with its error dialog. */
class ConfirmationExceptionHandler(private val viewModel: ForgotPasswordConfirmationViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DebugLog.logError("TEST !! ${exception.message}")
        // Only showError changes, so the dialog shows messageRes, which defaults to
        // R.string.error_retry_later; ConfirmationCloseAction clears the flag again.
        viewModel.intent { reduce { state.copy(showError = true) } }
    }
}
