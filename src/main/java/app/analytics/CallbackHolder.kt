/*
 * One object adapts a single target to several callback interfaces, and each override casts target
 * to the type that interface needs. kind is read only by onSuccess, which forwards the result to a
 * location receiver for kind 1 and otherwise treats target as FirebaseMessaging. The secondary
 * constructor stores a function with kind 6.
 */
package app.analytics

import B5.e_2
import B5.y_2
import T5.K_2
import V.j0_2
import android.os.Bundle
import fenrinor.glow.ui.screen.home.LocationReceiver
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Lambda
import x3.E_2

class CallbackHolder(
    val kind: Int,
    val target: Any?
) : e_2<Any?>, K4.f_2<Any?>, U3.b_2.a_2<Any?>, g.b_2<Any?>, p0.i_2, E_2.b_2 {

    constructor(function: P6.p_2<*, *, *>) : this(6, function as Lambda<*>)

    /**
     * target is cast to a holder whose value is a one-argument function, and t is passed straight
     * to that function.
     */
    override fun a(t: Any?) {
        ((target as j0_2<*>).value as P6.l_2<Any?, *>).invoke(t)
    }

    /**
     * Ignores y and returns the stored target unchanged.
     */
    override fun b(y: y_2?): Any? {
        return target
    }

    override fun c(bundle: Bundle?, o: i3.o_2?) {
        val t = target as x3.f_2
        t.X(bundle, o)
    }

    override fun d(): Any? {
        return (target as T3.d_2).i()
    }

    /**
     * Replaces the shared list f0.k_2.h with a new list that lacks the first entry equal to
     * target. The swap happens under the lock f0.k_2.c.
     */
    fun removeListener() {
        val t = target as Lambda<*>
        synchronized(f0.k_2.c) {
            val listeners = f0.k_2.h as List<Any?>
            val remaining = ArrayList<Any?>(D6.n_2.X(listeners, 10))
            // only the first equal entry is dropped
            var removed = false
            for (item in listeners) {
                var keep = true
                // For example, [A, t, B, t] becomes [A, B, t].
                if (!removed && item == t) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            f0.k_2.h = remaining
        }
    }

    /**
     * Piecewise curve: at or above e it is (b*y + c)^a, below e it is y*d. With a=2, b=1, c=0,
     * d=0.1, e=0.5, y=0.8 gives 0.64 and y=0.2 gives 0.02.
     */
    override fun g(y: Double): Double {
        val params = target as p0.p_2
        return if (y >= params.e) {
            Math.pow(params.b * y + params.c, params.a)
        } else {
            y * params.d
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val receiver = target as LocationReceiver
                receiver.invoke(result)
            }

            else -> {
                val messaging = target as FirebaseMessaging
                val subscriber = result as K_2
                // Acts only when messaging.f.b() holds and subscriber.h.a() is non-null.
                if (messaging.f.b() && subscriber.h.a() != null) {
                    // g is read under the subscriber's lock, and h(0L) is called only when g was
                    // false.
                    val inProgress = synchronized(subscriber) {
                        subscriber.g
                    }
                    if (!inProgress) {
                        subscriber.h(0L)
                    }
                }
            }
        }
    }
}
