package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import m0.n

class NationalitySelectedHandler(
    val callback: (SignUpEventHandler),
    val pickerState: m0.i_2
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Sends the chosen nationality, then hides the picker and clears the nationality flag.
        val action = SignUpAction.SetNationality(result)

        callback.invoke(action)
        pickerState.n(false)

        callback.invoke(SignUpAction.ShowBottomSheetNationality(false))
    }
}
