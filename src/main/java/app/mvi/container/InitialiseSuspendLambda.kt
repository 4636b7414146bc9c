/*
 * Coroutine body for the producer that the container starts once. It receives the producer scope
 * and suspends in b7.p_2.a with InitialiseAction until that call returns, and it sends nothing
 * itself. Label 0 marks the first run and label 1 marks resumption.
 */
package app.mvi.container

import b7.r_2

@I6.e_2(
    c = "org.orbitmvi.orbit.internal.RealContainer\$initialiseIfNeeded\$1",
    f = "RealContainer.kt",
    l = [104],
    m = "invokeSuspend"
)
class InitialiseSuspendLambda(
    @JvmField val container: RealContainer<Any?, Any?>,
    completion: G6.d_2<in InitialiseSuspendLambda>?
) : I6.i_2(2, completion as G6.d_2<Any?>?),
    P6.p_2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = H6.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            C6.o_2.b(result)
        } else {
            C6.o_2.b(result)
            val producerScope = scope as r_2
            val onClose = InitialiseAction(container)
            // The label is set before the call so that a resume after suspension takes the label 1
            // branch and finishes.
            label = 1
            if (b7.p_2.a(producerScope, onClose, this) === suspended) {
                return suspended
            }
        }
        return C6.u_2.a
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as r_2, completion as G6.d_2<*>) as InitialiseSuspendLambda)
            .invokeSuspend(C6.u_2.a)
    }

    /**
     * The producer scope arrives as value and is kept in scope for invokeSuspend.
     */
    override fun create(value: Any?, completion: G6.d_2<*>): G6.d_2<C6.u_2> {
        val lambda = InitialiseSuspendLambda(container, completion as G6.d_2<Any?>)
        lambda.scope = value
        return lambda as G6.d_2<C6.u_2>
    }
}
