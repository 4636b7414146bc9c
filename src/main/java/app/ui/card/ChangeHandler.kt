/*
 * Runs one of four behaviours, picked by kind, on its two captured objects, record and tuple,
 * casting each object to whatever type that kind expects. Kind 0 writes a focus event's hasFocus
 * into a Boolean state and passes the stored value to a callback. Kind 1 builds a
 * ComposeRememberFilter. Kind 2 removes a scheduled runnable from a progress handler. Any other
 * kind moves a finished job's outcome into a DeferredResultHolder's future. A wrong pairing of
 * kind and captured objects fails with a ClassCastException.
 */
package app.ui.card

import app.measurement.ProgressState
import app.tasks.ScheduledRunnable
import coroutines.job.FailedState
import coroutines.job.JobHolder
import coroutines.job.PendingMarker
import coroutines.job.ResultUnwrapper
import java.util.concurrent.CancellationException
import ui.focusstate.ChangeEvent
import ui.futures.DeferredResultHolder
import ui.interaction.ChangeCallback
import ui.runtime.MutableValue
import ui.textinput.ComposeRememberFilter

class ChangeHandler : (Any?) -> Any? {
    val kind: Int
    val tuple: Any?
    val record: Any?

    constructor(
        record: Any?,
        kind: Int,
        tuple: Any?,
    ) {
        this.kind = kind
        this.tuple = tuple
        this.record = record
    }

    /**
     * Fixes kind 1 and stores the callback as record and the state as tuple, which is the order
     * the kind 1 branch casts them back in.
     */
    constructor(
        state: MutableValue<Boolean>,
        callback: ChangeCallback,
    ) : this(callback, 1, state)

    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            val changedState = (value as ChangeEvent).hasFocus()
            val state = tuple as MutableValue<Boolean>
            state.value = changedState
            // The value is read back after the write, so the callback gets what the state holds.
            val boolValue = state.value
            (record as (Boolean) -> Unit).invoke(boolValue)
        }

        1 -> {
            ComposeRememberFilter(
                tuple as MutableValue<Boolean>,
                record as ChangeCallback
            )
        }

        2 -> {
            val progressState = record as ProgressState
            progressState.handler.removeCallbacks(tuple as ScheduledRunnable)
            Unit
        }

        else -> {
            val throwable = value as Throwable?
            val deferred = record as DeferredResultHolder
            // A null throwable means normal completion, so the job's state must be final;
            // otherwise an exception is thrown before attempted is set.
            if (throwable == null) {
                val jobHolder = tuple as JobHolder
                val result = jobHolder.state()
                if (result is PendingMarker) {
                    throw IllegalStateException("This job has not completed yet")
                }
                if (result is FailedState) {
                    throw result.cause
                }
                val unwrapped = ResultUnwrapper.unwrap(result)
                deferred.attempted = true
                // The tag, future and cancellation future are cleared only when the delegate
                // accepts the value; a null future, or a set that returns false, leaves them in
                // place.
                deferred.future?.takeIf { it.delegate.set(unwrapped) }?.let {
                    deferred.tag = null
                    deferred.future = null
                    deferred.cancellationFuture = null
                }
            } else {
                if (throwable is CancellationException) {
                    deferred.attempted = true
                    if (deferred.future?.delegate?.cancel(true) == true) {
                        deferred.tag = null
                        deferred.future = null
                        deferred.cancellationFuture = null
                    }
                } else {
                    deferred.attempted = true
                    deferred.future?.takeIf { it.delegate.setException(throwable) }?.let {
                        deferred.tag = null
                        deferred.future = null
                        deferred.cancellationFuture = null
                    }
                }
            }
            Unit
        }
    }
}
