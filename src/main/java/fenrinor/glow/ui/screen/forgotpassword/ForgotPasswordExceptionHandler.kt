/*
 * Handles an uncaught failure in forgot-password work: the message is logged, then a new intent
 * closes the progress dialog and shows the snackbar.
 */
package fenrinor.glow.ui.screen.forgotpassword

import app.util.DebugLog
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Ends a failed forgot-password intent: the dialog closes and the error snackbar shows. */
class ForgotPasswordExceptionHandler(private val viewModel: ForgotPasswordViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DebugLog.logError("TEST !! ${exception.message}")
        // snackbarText is not set here, so the snackbar shows whatever text the state already
        // holds.
        viewModel.intent { reduce { state.copy(showDialog = false, showSnackbar = true) } }
    }
}
