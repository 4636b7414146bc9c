/*
 * Sends the marketing box's new value as CheckMarketing to the callback for MarketingCollector.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class MarketingChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckMarketing(result)

        callback.invoke(action)
    }
}
