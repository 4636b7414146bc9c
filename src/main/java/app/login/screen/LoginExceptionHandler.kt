package app.login.screen

import app.util.DebugLog
import fenrinor.glow.ui.screen.login.LoginStateCollector
import fenrinor.glow.ui.screen.login.LoginViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Ends a failed login intent (a request that could not reach the server) in the error dialog. */
class LoginExceptionHandler(private val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DebugLog.logError("TEST !! ${exception.message}")
        // The exception is not rethrown. Recovery runs as a new intent, so the state change goes
        // through the container.
        viewModel.intent(true) { LoginStateCollector().collect(this) }
    }
}
