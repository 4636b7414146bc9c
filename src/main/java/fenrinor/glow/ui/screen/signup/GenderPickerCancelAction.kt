package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import m0.n

class GenderPickerCancelAction(
    val callback: (SignUpEventHandler),
    val pickerState: m0.i_2
) : Function0<Unit> {
    override fun invoke() {
        // Clears the date picker flag first, then hides the picker.
        val action = SignUpAction.ShowDatePicker(false)

        callback.invoke(action)
        pickerState.n(false)
    }
}
