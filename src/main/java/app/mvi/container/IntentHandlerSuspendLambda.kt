/*
 * Runs one intent as a coroutine, passing it the container's plugin context k. A throwable raised
 * on the first call or delivered on resume goes to the handler container.a.e, together with the
 * scope's coroutine context. When no handler is set, the throwable is rethrown. Label 0 marks the
 * first run and label 1 marks resumption after the intent suspended.
 */
package app.mvi.container

import Z6.B_2
import Z6.y_2

@I6.e_2(
    c = "org.orbitmvi.orbit.internal.RealContainer\$initialiseIfNeeded\$2\$1",
    f = "RealContainer.kt",
    l = [116],
    m = "invokeSuspend"
)
class IntentHandlerSuspendLambda(
    intent: P6.p_2<in D7.a_2<Any?, Any?>, in G6.d_2<in C6.u_2>, Any?>,
    @JvmField val container: RealContainer<Any?, Any?>,
    completion: G6.d_2<in IntentHandlerSuspendLambda>?
) : I6.i_2(2, completion as G6.d_2<Any?>?),
    P6.p_2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * The cast narrows the intent's variance so it can be invoked with k and this continuation.
     */
    @JvmField
    val intent: P6.p_2<D7.a_2<Any?, Any?>, G6.d_2<in C6.u_2>, Any?> =
        intent as P6.p_2<D7.a_2<Any?, Any?>, G6.d_2<in C6.u_2>, Any?>

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = H6.a_2.COROUTINE_SUSPENDED
        val container = this.container
        val scope: B_2
        var failure: Throwable? = null
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = this.scope as B_2
            // Because the check of result sits inside try, a failure delivered on resume is
            // handled just like one thrown by the intent.
            try {
                C6.o_2.b(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            C6.o_2.b(result)
            scope = this.scope as B_2
            try {
                val pluginContext = container.k
                // Scope and label are saved before the intent runs, so a resume after suspension
                // can restore them.
                this.scope = scope
                label = 1
                if (intent.invoke(pluginContext, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // With a handler set, the failure is reported and the coroutine still completes normally.
        if (failure != null) {
            val handler: y_2? = container.a.e
            if (handler != null) {
                handler.O(scope.coroutineContext, failure)
            } else {
                throw failure
            }
        }
        return C6.u_2.a
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as B_2, completion as G6.d_2<*>) as IntentHandlerSuspendLambda)
            .invokeSuspend(C6.u_2.a)
    }

    /**
     * The copy keeps the same intent and container, and value becomes the scope.
     */
    override fun create(value: Any?, completion: G6.d_2<*>): G6.d_2<C6.u_2> {
        val lambda = IntentHandlerSuspendLambda(intent, container, completion as G6.d_2<Any?>)
        lambda.scope = value
        return lambda as G6.d_2<C6.u_2>
    }
}
