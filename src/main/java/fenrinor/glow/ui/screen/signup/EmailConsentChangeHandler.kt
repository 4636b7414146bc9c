/*
 * Sends the e-mail consent box's new value as CheckEmail, which EmailCollector copies into
 * emailCheckBox.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class EmailConsentChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckEmail(result)

        callback.invoke(action)
    }
}
