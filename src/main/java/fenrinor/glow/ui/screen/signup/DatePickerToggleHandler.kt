/*
 * Wraps the date picker's Boolean result in ShowDatePicker and passes it to the callback.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class DatePickerToggleHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.ShowDatePicker(result)

        callback.invoke(action)
    }
}
