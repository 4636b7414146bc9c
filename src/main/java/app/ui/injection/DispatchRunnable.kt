/*
 * Runs one of several unrelated jobs, picked by tag, and casts target to the type that job needs.
 * Callers must pair each tag with the right target type, or run fails with ClassCastException. Tag
 * 0 is what AnimatorEndListener posts after its delay. Tag 6 sends an app-indexing session request
 * and stores the flag that comes back. Any tag outside 0–6 calls a() on an x3.o_2.b_2; the
 * secondary constructor uses tag 7 for this.
 */
package app.ui.injection

import android.os.Build
import android.os.Bundle
import fenrinor.glow.ui.main.MainActivity
import org.json.JSONArray
import java.util.Locale

// Shared runnable whose work depends on tag and on the type of target.
class DispatchRunnable(val tag: Int, val target: Any) : Runnable {

    // The second argument is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(events: x3.o_2.b_2, m: x3.m_2) : this(7, events)

    override fun run() {
        when (tag) {
            0 -> MainActivity.collectLifecycle(target as MainActivity)
            1 -> (target as R2.B_2).callback?.invalidateDrawable(target)
            2 -> {
                val messaging = target as com.google.firebase.messaging.FirebaseMessaging
                if (messaging.f.b()) messaging.h()
            }
            3 -> {
                val impl = target as T5.F_2
                // Locking on impl.d stops the list from changing while it is joined, and commit
                // writes synchronously before run returns. For example, entries "a" and "b" with
                // separator "," are stored as "a,b,".
                synchronized(impl.d) {
                    // Every entry is followed by the separator, the last one too.
                    impl.a.edit().putString(impl.b, impl.d.joinToString("") { "$it${impl.c}" }).commit()
                }
            }
            4 -> {
                // Only these two exact messages are swallowed, so a late run after state saving or
                // host loss does nothing; any other exception is rethrown.
                try {
                    d.h_2.o(target as d.h_2)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") throw e
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw e
                }
            }
            5 -> (target as i3.f_2).a()
            6 -> {
                // Reports the app-indexing session and stores whether indexing is enabled.
                val applicationId = target as String
                if (C3.a_2.b(m3.b_2::class.java)) return
                try {
                    val params = Bundle()
                    // A null lookup result falls back to an empty string.
                    val deviceSessionId = x3.a_2.a_3
                        .a(i3.u_2.a())
                        ?.a()
                        ?: ""
                    // The array always has five entries in fixed order: the model, the session id,
                    // "0", a 1/0 flag from r3.f_2.c(), and a tag such as "en_US".
                    val extInfoJson = JSONArray().apply {
                        put(Build.MODEL ?: "")
                        put(deviceSessionId)
                        put("0")
                        put(if (r3.f_2.c()) "1" else "0")
                        // The locale from resources is tried first, and an exception or a null
                        // value falls back to Locale.getDefault().
                        var locale: Locale? = null
                        try {
                            locale = i3.u_2.a().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        put(locale.language + "_" + locale.country)
                    }
                    params.putString("device_session_id", m3.b_2.a())
                    params.putString("extinfo", extInfoJson.toString())

                    // Locale.US keeps the formatted path "<applicationId>/app_indexing_session"
                    // the same on every device locale.
                    val response = i3.x_2(
                        null,
                        java.lang.String.format(
                            Locale.US,
                            "%s/app_indexing_session",
                            applicationId
                        ),
                        params,
                        i3.B_2.POST,
                        null
                    )
                    .c()

                    // A missing body or a missing key both count as disabled.
                    val enabled = response.b?.optBoolean("is_app_indexing_enabled", false) ?: false
                    m3.b_2.g.set(enabled)

                    // The branch follows the value just stored in g, and h is reset whichever way
                    // it goes.
                    if (!m3.b_2.g.get()) {
                        m3.b_2.e = null
                    } else {
                        m3.b_2.d?.c()
                    }
                    m3.b_2.h = false
                } catch (t: Throwable) {
                    C3.a_2.a(m3.b_2::class.java, t)
                }
            }
            else -> (target as x3.o_2.b_2).a()
        }
    }
}
