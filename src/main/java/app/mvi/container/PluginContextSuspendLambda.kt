/*
 * Coroutine that sends one side effect to the container's channel g and returns once the send
 * completes. create stores the value to send, and invoke builds a fresh instance and starts it.
 * Label 0 marks the first run and label 1 marks resumption after the send suspended.
 */
package app.mvi.container

@I6.e_2(
    c = "org.orbitmvi.orbit.internal.RealContainer\$pluginContext\$1",
    f = "RealContainer.kt",
    l = [81],
    m = "invokeSuspend"
)
class PluginContextSuspendLambda(
    @JvmField val container: RealContainer<Any?, Any?>,
    completion: G6.d_2<in PluginContextSuspendLambda>?
) : I6.i_2(2, completion as G6.d_2<Any?>?),
    P6.p_2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * The value that create stores and invokeSuspend sends.
     */
    @JvmField
    var sideEffect: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = H6.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            C6.o_2.b(result)
        } else {
            C6.o_2.b(result)
            val value = sideEffect
            val channel = container.g
            // The label is set before the send so that resuming after suspension finishes at once.
            label = 1
            if (channel.h(this, value) === suspended) {
                return suspended
            }
        }
        return C6.u_2.a
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as G6.d_2<*>) as PluginContextSuspendLambda)
            .invokeSuspend(C6.u_2.a)
    }

    override fun create(value: Any?, completion: G6.d_2<*>): G6.d_2<C6.u_2> {
        val lambda = PluginContextSuspendLambda(
            container, completion as G6.d_2<Any?>
        )
        lambda.sideEffect = value
        return lambda as G6.d_2<C6.u_2>
    }
}
