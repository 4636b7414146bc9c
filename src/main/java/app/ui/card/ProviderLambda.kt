/*
 * Runs one of nine branches chosen by kind, casting source to the type that branch needs. Kinds 0,
 * 1 and 3 act on source and return Unit or true; the others return a value derived from it. A
 * source of the wrong type throws ClassCastException.
 */
package app.ui.card

import L.v0_2
import T.q0_2
import android.view.inputmethod.BaseInputConnection
import java.security.cert.X509Certificate
import java.util.regex.Pattern

class ProviderLambda(
    val kind: Int,
    val source: Any
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (source as (String) -> Unit).invoke("")
                return Unit
            }

            1 -> {
                (source as v0_2).a()
                return Unit
            }

            2 -> {
                return (source as q0_2).y
            }

            3 -> {
                (source as () -> Unit).invoke()
                return true
            }

            4 -> {
                return BaseInputConnection((source as V0.J_2).a, false)
            }

            5 -> {
                val patternText = (source as m2.v_2).c
                // Flag 2 is Pattern.CASE_INSENSITIVE; null pattern text yields null.
                return if (patternText != null) Pattern.compile(patternText, 2) else null
            }

            6 -> {
                // The !! throws when d is null.
                val handshake = (source as n7.g_2).d!!
                return handshake.a().map { it as X509Certificate }
            }

            7 -> {
                return n0.c_2((source as z.a0_2).T)
            }

            else -> return (source as z0.e_2).s1()
        }
    }
}
