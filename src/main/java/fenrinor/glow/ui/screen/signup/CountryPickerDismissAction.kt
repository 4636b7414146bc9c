package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import m0.n

class CountryPickerDismissAction(
    val callback: (SignUpEventHandler),
    val pickerState: m0.i_2
) : Function0<Unit> {
    override fun invoke() {
        // Picker state is hidden before the sheet flag is cleared.
        pickerState.n(false)

        val action = SignUpAction.ShowBottomSheetCountry(false)

        callback.invoke(action)
    }
}
