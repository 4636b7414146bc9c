/*
 * One-argument callback that ignores its cause, calls s() on the stored job and returns C6.u_2.a.
 */
package app.mvi.container

import kotlin.jvm.internal.Lambda

class IntentErrorHandler(
    @JvmField val job: Z6.o_2
) : Lambda<Any?>(1), P6.l_2<Any?, Any?> {
    override operator fun invoke(cause: Any?): Any? {
        job.s()
        return C6.u_2.a
    }
}
