/*
 * Zero-argument callback that InitialiseSuspendLambda hands to b7.p_2.a. It dereferences
 * container.a.b and returns C6.u_2.a.
 */
package app.mvi.container

import kotlin.jvm.internal.Lambda

class InitialiseAction(@JvmField val container: RealContainer<Any?, Any?>) :
    Lambda<Any?>(0), P6.a_2<Any?> {
    override operator fun invoke(): Any? {
        // null check only
        container.a.b!!
        return C6.u_2.a
    }
}
