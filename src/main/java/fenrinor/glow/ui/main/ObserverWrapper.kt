package fenrinor.glow.ui.main

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to a function and is equal to
 * any other adapter wrapping the same function.
 */
class ObserverWrapper<T>(val observer: (T) -> Unit): Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = observer

    override fun onChanged(t: T) {
        observer.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate is compared by that delegate, not
        // only other wrappers.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return observer == other.functionDelegate
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return observer.hashCode()
    }
}
