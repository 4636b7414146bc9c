/*
 * Gives view models a launcher that runs a block in viewModelScope on the IO dispatcher. Any
 * uncaught throwable is printed and then passed to the subclass's onError.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val exceptionHandler: CoroutineExceptionHandler = ErrorHandler()

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError(exception)
        }
    }

    abstract fun onError(e: Throwable)

    companion object {
        // In a context sum, later elements replace ones with the same key, so Dispatchers.IO
        // replaces the scope's dispatcher and exceptionHandler is installed.
        fun BaseViewModel.launchViewModelScope(block: suspend () -> Unit) = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + exceptionHandler) { block() }
    }
}
