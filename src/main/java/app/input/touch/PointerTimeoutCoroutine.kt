/*
 * Suspends for timeoutMillis in two delays, then resumes the handler's pending awaiter, if there
 * is one, with a PointerEventTimeoutException.
 */
package app.input.touch

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

class PointerTimeoutCoroutine<T : Any>(private val timeoutMillis: Long, private val pointerScope: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<T>) {
  suspend fun awaitTimeout() {
    delay(timeoutMillis - 1)
    delay(1)
    pointerScope.awaiter?.resumeWithException(PointerEventTimeoutException(timeoutMillis))
  }
}
