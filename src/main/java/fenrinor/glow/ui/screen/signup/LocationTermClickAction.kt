/*
 * Each call sends ClickLocationTerm with the context given at construction to the callback.
 */
package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler

class LocationTermClickAction(
    val callback: (SignUpEventHandler),
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val action = SignUpAction.ClickLocationTerm(context)

        callback.invoke(action)
    }
}
