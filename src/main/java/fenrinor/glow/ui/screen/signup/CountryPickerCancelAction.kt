package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import m0.n

class CountryPickerCancelAction(
    val callback: (SignUpEventHandler),
    val pickerState: m0.i_2
) : Function0<Unit> {
    override fun invoke() {
        // Hides the picker, then clears the nationality sheet flag, not the country one.
        pickerState.n(false)

        val action = SignUpAction.ShowBottomSheetNationality(false)

        callback.invoke(action)
    }
}
