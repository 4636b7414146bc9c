package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class GenderSelectedHandler(
    val callback: (SignUpEventHandler),
    val focusManager: FocusManager
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Sends the chosen gender, then clears the focus and the gender flag.
        val action = SignUpAction.SetGender(result)

        callback.invoke(action)
        focusManager.clearFocus(false)

        callback.invoke(SignUpAction.ShowBottomSheetGender(false))
    }
}
