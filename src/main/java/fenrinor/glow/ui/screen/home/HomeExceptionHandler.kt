package fenrinor.glow.ui.screen.home

import app.util.DebugLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Ends a failed home intent: the progress stops and the error dialog shows. */
internal class HomeExceptionHandler(private val viewModel: HomeViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Clearing progress keeps the loading indicator from running behind the dialog. The dialog
     * keeps whatever message was set before.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DebugLog.logError("TEST !! ${exception.message}")
        viewModel.intent { reduce { state.copy(progress = false, showErrorDialog = true) } }
    }
}
