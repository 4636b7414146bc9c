/*
 * Each call sends ClickPrivacyTerm with the context given at construction to the callback.
 */
package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler

class PrivacyTermClickAction(
    val callback: (SignUpEventHandler),
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val action = SignUpAction.ClickPrivacyTerm(context)

        callback.invoke(action)
    }
}
