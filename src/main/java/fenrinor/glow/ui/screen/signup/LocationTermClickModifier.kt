/*
 * Adds a click target to the incoming value that sends ClickLocationTerm through a new
 * LocationTermClickAction.
 */
package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler

class LocationTermClickModifier(
    val callback: (SignUpEventHandler),
    val context: Context
) : Function3<h0.h_2, V.j_2, Int, h0.h_2> {
    override fun invoke(result: h0.h_2, composer: V.j_2, value: Int): h0.h_2 {
        // If g returns V.j_2.a_2.a, N5.g_2.i(composer) is used instead; the result must be a D.k_2
        // or the cast throws.
        composer.f(-443591009)
        // Interaction source kept across recompositions
        val remembered = composer.g()
        // The click target sends ClickLocationTerm with the captured context.
        val modifier = androidx.compose.foundation.d_2.a(
            result, (if (remembered == V.j_2.a_2.a) N5.g_2.i(composer) else remembered) as D.k_2, null, false,
            null, LocationTermClickAction(
                callback, context
            ), 28
        )
        composer.F()
        return modifier
    }
}
