package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import m0.n

class GenderSelectedHandler(
    val callback: (SignUpEventHandler),
    val pickerState: m0.i_2
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Sends the chosen gender, then hides the picker and clears the gender flag.
        val action = SignUpAction.SetGender(result)

        callback.invoke(action)
        pickerState.n(false)

        callback.invoke(SignUpAction.ShowBottomSheetGender(false))
    }
}
