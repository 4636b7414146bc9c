/*
 * Coroutine state machine that runs the container's event loop. It reads pairs of job and intent
 * from the channel d, launches each intent in its own coroutine named from the shared counter, and
 * then waits for the next element. Label 0 means the first entry and label 1 means resumption
 * after intents.b suspended. The scope and iterator are saved in fields before every suspension so
 * resumption can restore them. The loop ends when b yields false.
 */
package app.mvi.container

import V.u0_2
import Z6.A_2
import Z6.B_2
import b7.h_2

@I6.e_2(
    c = "org.orbitmvi.orbit.internal.RealContainer\$initialiseIfNeeded\$2",
    f = "RealContainer.kt",
    l = [110],
    m = "invokeSuspend"
)
class InitialiseLoopSuspendLambda(
    @JvmField val container: RealContainer<Any?, Any?>,
    completion: G6.d_2<in InitialiseLoopSuspendLambda>?
) : I6.i_2(2, completion as G6.d_2<Any?>?),
    P6.p_2<Any?, Any?, Any?> {
    /**
     * Iterator over the intent channel, kept across suspensions.
     */
    @JvmField
    var iterator: h_2<*>? = null

    /**
     * 0 before the first run, 1 while waiting in intents.b.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = H6.a_2.COROUTINE_SUSPENDED
        val container = this.container
        val intents: h_2<*>
        val scope: B_2
        if (label != 0) {
            // Any label other than 0 or 1 means the coroutine was resumed without a prior invoke.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            intents = this.iterator as h_2<*>
            scope = this.scope as B_2
            C6.o_2.b(outcome)
        } else {
            C6.o_2.b(outcome)
            scope = this.scope as B_2
            intents = container.d.a_2()
            this.scope = scope
            this.iterator = intents
            label = 1
            // b(this) returns whether another element exists, or the suspended marker; in that
            // case the coroutine later resumes with the Boolean as its result.
            outcome = intents.b(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // each received intent runs in its own job
        do {
            // A false result means the channel has no more elements, and the loop returns.
            if (!(outcome as Boolean)) {
                return C6.u_2.a
            }
            val entry = intents.next() as C6.l_2<*, *>
            val job = entry.r as Z6.o_2
            val intent = entry.s as P6.p_2<in D7.a_2<Any?, Any?>, in G6.d_2<in C6.u_2>, Any?>
            // Each intent runs with a name built from the next value of counter m and
            // "orbit-intent-", its own job, and container.a.d; IntentErrorHandler is passed to P
            // on the launched result and calls s() on that job.
            u0_2.s(
                scope,
                G6.f_2.a_2.a_3.d(
                    A_2(A.e_2.d(RealContainer.m.getAndIncrement(container), "orbit-intent-")),
                    job
                ).K(container.a.d),
                null,
                IntentHandlerSuspendLambda(intent, container, null),
                2
            ).P(IntentErrorHandler(job))
            // State is saved again before asking for the next element, so a suspension here
            // resumes at label 1.
            this.scope = scope
            this.iterator = intents
            label = 1
            outcome = intents.b(this)
        } while (outcome !== suspended)
        return suspended
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as B_2, completion as G6.d_2<*>) as InitialiseLoopSuspendLambda)
            .invokeSuspend(C6.u_2.a)
    }

    /**
     * A fresh instance shares the container and keeps value as the scope that invokeSuspend casts
     * to B_2.
     */
    override fun create(value: Any?, completion: G6.d_2<*>): G6.d_2<C6.u_2> {
        val lambda =
            InitialiseLoopSuspendLambda(container, completion as G6.d_2<Any?>)
        lambda.scope = value
        return lambda as G6.d_2<C6.u_2>
    }
}
