/*
 * Sends the location terms box's new value as CheckLocation, which LocationCollector applies.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class LocationChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckLocation(result)

        callback.invoke(action)
    }
}
