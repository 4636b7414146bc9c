/*
 * Forwards each date string unchanged to the callback as SetBirthDay, without clearing focus or
 * hiding a sheet.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class DateChangedHandler(
    val callback: (SignUpEventHandler)
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        val action = SignUpAction.SetBirthDay(result)

        callback.invoke(action)
    }
}
