/*
 * Keeps a state flow and a side-effect channel, and runs intents in a scope built from the parent
 * scope plus the dispatcher from settings. c pairs each intent with a new child job and queues it
 * on the channel d. The first call to c also starts a producer and the event loop, and a
 * compare-and-set on e through updater l ensures only one caller does this. Intents receive the
 * plugin context k, and the counter h, advanced through m, numbers intent coroutines.
 */
package app.mvi.container

import V.u0_2
import Z6.A_2
import Z6.D_2
import Z6.H0_2
import Z6.P_2
import Z6.k0_2
import Z6.n0_2
import Z6.x_2
import b7.q_2
import c7.H_2
import c7.I_2
import c7.J_2
import c7.v_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class RealContainer<STATE, SIDE_EFFECT>(
    initialState: STATE,
    parentScope: i2.a_2,
    settings: z7.c_2
) : z7.a_2<STATE, SIDE_EFFECT> {
    @JvmField
    val a: z7.c_2

    /**
     * Scope over the parent's coroutine context plus the dispatcher settings.c.
     */
    @JvmField
    val b: e7.f_2

    /**
     * Job whose parent is the parent context's job, if that context has one; each intent's job is
     * made a child of it.
     */
    @JvmField
    val c: n0_2

    /**
     * Intent queue of capacity Int.MAX_VALUE holding pairs of job and intent, which the event loop
     * reads.
     */
    @JvmField
    val d: b7.b_2<Any?>

    /**
     * Stays 0 until the event loop is started and is then 1; it changes only through l.
     */
    @Volatile
    @JvmField
    var e: Int

    @JvmField
    val f: I_2<STATE>

    /**
     * Side-effect channel whose capacity comes from settings.a.
     */
    @JvmField
    val g: b7.b_2<SIDE_EFFECT>

    /**
     * Counter that advances once for each intent launched, through m.
     */
    @Volatile
    @JvmField
    var h: Int

    @JvmField
    val i: v_2<STATE>

    @JvmField
    val j: c7.b_2<SIDE_EFFECT>

    @JvmField
    val k: D7.a_2<STATE, SIDE_EFFECT>

    init {
        a = settings
        val dispatcher: x_2 = settings.c
        val context = parentScope.coroutineContext.K(dispatcher)
        b = e7.f_2(context)
        val parentJob: k0_2? = context.R(k0_2.a_2.r)
        c = n0_2(parentJob)
        d = b7.i_2.a(Int.MAX_VALUE, 6, null)
        e = 0
        // The subscriptions are built from the scope and settings.f, and f and j are then attached
        // to them.
        val subscriptions = C7.a_2(b, settings.f)
        f = J_2.a(initialState)
        g = b7.i_2.a(settings.a, 6, null)
        h = 0
        i = v_2(f, null)
        j = c7.b_2(g, false)
        C7.c_2(subscriptions, f)
        C7.b_2(subscriptions, j)
        // The plugin context receives a lambda that sends side effects to g, plus the shared
        // subscriptions and the state view i.
        k = D7.a_2(
            settings,
            PluginContextSuspendLambda(this as RealContainer<Any?, Any?>, null),
            PluginContextLambda(this as RealContainer<Any?, Any?>, null),
            subscriptions,
            i
        )
    }

    override fun a(): c7.e_2<SIDE_EFFECT> {
        return j
    }

    override fun b(): H_2<STATE> {
        return i
    }

    override fun c(
        intent: D7.`b_2$a`,
        completion: G6.d_2<*>
    ): Any? {
        val continuation: RealContainerContinuation
        // A set sign bit marks a continuation being resumed into this call; it is cleared before
        // use. Otherwise a new continuation wraps the caller's.
        if (completion is RealContainerContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            continuation = completion
            continuation.label = continuation.label - Int.MIN_VALUE
        } else {
            continuation = RealContainerContinuation(this, completion as I6.c_2)
        }
        val result = continuation.result
        val suspended = H6.a_2.COROUTINE_SUSPENDED
        val job: n0_2
        if (continuation.label != 0) {
            if (continuation.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            job = continuation.job
            C6.o_2.b(result)
        } else {
            C6.o_2.b(result)
            // the event loop is started by the first intent only
            if (l.compareAndSet(this, 0, 1)) {
                val loopDispatcher: H0_2 = P_2.b
                val initialise = InitialiseSuspendLambda(this as RealContainer<Any?, Any?>, null)
                val overflow = b7.a_2.SUSPEND
                val start = D_2.DEFAULT
                // Capacity 0 with the SUSPEND overflow policy.
                val channel = b7.i_2.a(0, 4, overflow)
                val scope = b
                val producerContext = Z6.u_2.b(scope, loopDispatcher)
                val producer: Z6.a_2<C6.u_2> = q_2(producerContext, channel)
                producer.p0(start, producer, initialise)
                u0_2.s(
                    scope,
                    A_2("orbit-event-loop"),
                    null,
                    InitialiseLoopSuspendLambda(this as RealContainer<Any?, Any?>, null),
                    2
                )
            }
            // A fresh job, child of c, is paired with the intent and returned to the caller as its
            // handle.
            job = n0_2(c)
            val entry = C6.l_2(job, intent)
            continuation.job = job
            continuation.label = 1
            // If the send to d suspends, the call returns the marker; on resume, label 1 restores
            // the job from the continuation.
            if (d.h(continuation, entry) === suspended) {
                return suspended
            }
        }
        return job
    }

    companion object {

        /**
         * Updater for e, used by the one-time start check in c.
         */
        @JvmField
        val l: AtomicIntegerFieldUpdater<RealContainer<*, *>> =
            AtomicIntegerFieldUpdater.newUpdater(RealContainer::class.java, "e")

        /**
         * Updater for h, used to number intent coroutines.
         */
        @JvmField
        val m: AtomicIntegerFieldUpdater<RealContainer<*, *>> =
            AtomicIntegerFieldUpdater.newUpdater(RealContainer::class.java, "h")
    }
}
