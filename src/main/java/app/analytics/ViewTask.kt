/*
 * Dispatches one of four small jobs by kind, casting target and argument for that job. Kind 0
 * calls a on a map entry's key, kind 1 posts a d.g_2 to the host's r, and kind 2 calls
 * j0.a_2.b_2.a. Any other kind passes an EditText view to an indexer.
 */
package app.analytics

import android.util.LongSparseArray
import android.view.View
import android.widget.EditText

class ViewTask(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val entry = target as Map.Entry<*, *>
                (entry.key as J5.b_2).a(argument as J5.a_2)
            }

            1 -> {
                val host = target as d.h_2
                val loaded = argument as d.q_2
                host.r.a(d.g_2(loaded, host))
            }

            2 -> j0.a_2.b_2.a(target as j0.a_2, argument as LongSparseArray<*>)

            else -> {
                val view = target as View
                val indexer = argument as k3.e_2
                // Returns early when C3.a_2.b reports true for the indexer class; only EditText
                // views reach indexer.b, and throwables go to C3.a_2.a.
                if (C3.a_2.b(k3.e_2::class.java)) {
                    return
                }
                try {
                    if (view is EditText) {
                        indexer.b(view)
                    }
                } catch (throwable: Throwable) {
                    C3.a_2.a(k3.e_2::class.java, throwable)
                }
            }
        }
    }
}
