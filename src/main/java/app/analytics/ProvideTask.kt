/*
 * Kind 0 installs a provider into an optional-provider holder exactly once and passes it to the
 * handler that was waiting. Any other kind adds an app event to its per-app state in a shared
 * store. It then either flushes at once, when the flush mode is not EXPLICIT_ONLY and the store
 * count exceeds the threshold, or schedules one flush 15 seconds later if none is pending.
 */
package app.analytics

import B5.w_2
import java.util.concurrent.TimeUnit

class ProvideTask(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    private fun provide() {
        val optionalProvider = target as w_2
        val provider = argument as M5.a_2
        // The call is allowed only while b still holds the w_2.d marker; a second call throws.
        if (optionalProvider.b !== w_2.d) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Taking the handler, clearing a and setting b happen in one locked block, so no thread
        // sees the provider set while a still holds the handler.
        val handler = synchronized(optionalProvider) {
            val current = optionalProvider.a
            optionalProvider.a = null
            optionalProvider.b = provider
            current
        }
        // The handlers that waited for the provider get it now.
        handler!!.a(provider)
    }

    override fun run() {
        when (kind) {
            0 -> provide()

            else -> {
                val accessTokenAppId = target as j3.a_2
                val appEvent = argument as j3.d_2
                if (!C3.a_2.b(j3.h_2::class.java)) {
                    try {
                        val eventStore = j3.h_2.c
                        synchronized(eventStore) {
                            // When l returns null for this app id, the event is not stored.
                            val eventsState = eventStore.l(accessTokenAppId)
                            if (eventsState != null) {
                                eventsState.a(appEvent)
                            }
                        }
                        if (j3.k_2.a_2.b() != j3.j_2.EXPLICIT_ONLY && j3.h_2.c.k() > j3.h_2.b) {
                            j3.h_2.d(j3.n_2.EVENT_THRESHOLD)
                        } else if (j3.h_2.e == null) {
                            j3.h_2.e = j3.h_2.d.schedule(
                                j3.h_2.f, 15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (throwable: Throwable) {
                        C3.a_2.a(j3.h_2::class.java, throwable)
                    }
                }
            }
        }
    }
}
