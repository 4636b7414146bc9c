/*
 * Runs one of three jobs, chosen by kind, on whatever thread executes it. Each job casts target
 * and argument to the types it needs. Kind 0 adds a provider to a lazily filled set under that
 * set's lock. Kind 1 builds an install event for an application id, sends it only if no earlier
 * ping time is stored, and stores the current time after a response whose c is null. Any other
 * kind prepends entries to a shared list for a matching id and clears that list once a counter
 * reaches five.
 */
package app.analytics

import B5.t_2
import V.u0_2
import android.content.Context
import i3.C
import org.json.JSONException
import org.json.JSONObject

class AppEventTask(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val lazySet = target as t_2
                val provider = argument as M5.a_2
                // Holding the set's lock makes the check of b and the add one step for every
                // thread that uses the same lock.
                synchronized(lazySet) {
                    // While b is null the provider itself is queued in a; once b exists the
                    // provider is resolved at once with get() and only its value is stored.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b!!.add(provider.get())
                    }
                }
            }

            1 -> {
                val context = target as Context
                val applicationId = argument as String?
                val sdk = i3.u_2.a
                // The whole ping is skipped when C3.a_2.b reports true for sdk; any throwable
                // escaping the inner block is passed to C3.a_2.a with that same sdk.
                if (!C3.a_2.b(sdk)) {
                    try {
                        try {
                            val identifiers = x3.a_2.a_3.a(context)
                            val preferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                0
                            )
                            // The key is per application id: id "123" gives "ping123", and a null
                            // id gives "pingnull".
                            val preferencesKey = "ping" + applicationId
                            // A value of 0 means no ping time is stored for this id.
                            val lastPing = preferences.getLong(preferencesKey, 0L)
                            val jSONObject: JSONObject = try {
                                r3.g_2.a(
                                    r3.g_2.a_2.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    u0_2.q(context),
                                    i3.u_2.f(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                // A JSONException while building the body is rethrown wrapped, and
                                // the inner catch below then drops it.
                                throw i3.o_2("An error occurred while publishing install.", e)
                            }
                            val installReferrer = j3.k_2.a_2.c()
                            if (installReferrer != null) {
                                jSONObject.put("install_referrer", installReferrer)
                            }
                            // Id "123" gives the path "123/activities".
                            val format = String.format("%s/activities", applicationId)
                            val request = i3.x_2.c_2.h(null, format, jSONObject, null)
                            // The request is always built, but because && short-circuits, c()
                            // executes it only when lastPing is 0; the time is stored only when
                            // the response's c is null.
                            if (lastPing == 0L && request.c().c == null) {
                                val edit = preferences.edit()
                                // Once a non-zero time is stored, later runs for this id skip the
                                // request.
                                edit.putLong(preferencesKey, System.currentTimeMillis())
                                edit.apply()
                                val tag = i3.u_2.b
                                x3.r_2.a_2.a(C.APP_EVENTS, tag, "MOBILE_APP_INSTALL has been logged")
                            }
                        } catch (e: Exception) {
                            // a failed install ping is dropped
                        }
                    } catch (throwable: Throwable) {
                        C3.a_2.a(sdk, throwable)
                    }
                }
            }

            else -> {
                val entries = argument as List<Nothing>
                val id = target as Int?
                if (!D6.s_2.c0(l3.f_2.a, id) && D6.s_2.c0(l3.f_2.b, id)) {
                    // Once the counter reaches 5, that run clears the list and resets the counter
                    // instead of adding its entries.
                    if (l3.f_2.e >= 5) {
                        l3.f_2.b().clear()
                        l3.f_2.e = 0
                    } else {
                        // Inserting at index 0 puts the new entries ahead of the existing ones, in
                        // their own order.
                        l3.f_2.b().addAll(0, entries)
                        l3.f_2.e++
                    }
                }
            }
        }
    }
}
