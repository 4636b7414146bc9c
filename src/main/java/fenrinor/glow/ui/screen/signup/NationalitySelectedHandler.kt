package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class NationalitySelectedHandler(
    val callback: (SignUpEventHandler),
    val focusManager: FocusManager
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Sends the chosen nationality, then clears the focus and the nationality flag.
        val action = SignUpAction.SetNationality(result)

        callback.invoke(action)
        focusManager.clearFocus(false)

        callback.invoke(SignUpAction.ShowBottomSheetNationality(false))
    }
}
