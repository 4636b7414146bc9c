/*
 * Sends the privacy policy box's new value as CheckPrivacy to the callback for
 * PrivacyPolicyCollector.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class PrivacyPolicyChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckPrivacy(result)

        callback.invoke(action)
    }
}
