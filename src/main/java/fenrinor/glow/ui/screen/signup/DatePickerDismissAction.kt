package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class DatePickerDismissAction(
    val callback: (SignUpEventHandler),
    val focusManager: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        // Clears the date picker flag first, then the focus.
        val action = SignUpAction.ShowDatePicker(false)

        callback.invoke(action)
        // clearFocus(false) does not force focus away from a field that refuses to give it up.
        focusManager.clearFocus(false)
    }
}
