/*
 * Wraps a new terms-of-service checkbox value in a CheckService action and sends it to the event
 * handler.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class TermsOfServiceChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckService(result)

        callback.invoke(action)
    }
}
