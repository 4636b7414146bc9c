package fenrinor.glow.ui.screen.signup

import app.util.DebugLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Ends a failed sign-up intent: the progress stops and the error dialog shows. */
internal class SignUpExceptionHandler(private val viewModel: SignUpViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DebugLog.logError("TEST !! ${exception.message}")
        // A single reduce clears progress and raises the error dialog in one state copy, so no
        // drawn state shows the dialog while progress still runs.
        viewModel.intent { reduce { state.copy(progress = false, showErrorDialog = true) } }
    }
}
