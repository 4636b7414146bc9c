package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import m0.n

class NationalityPickerCancelAction(
    val callback: (SignUpEventHandler),
    val pickerState: m0.i_2
) : Function0<Unit> {
    override fun invoke() {
        // Hides the picker, then clears the gender sheet flag, not the nationality one.
        pickerState.n(false)

        val action = SignUpAction.ShowBottomSheetGender(false)

        callback.invoke(action)
    }
}
