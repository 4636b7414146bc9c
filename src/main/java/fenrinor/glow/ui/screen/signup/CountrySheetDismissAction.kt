package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class CountrySheetDismissAction(
    val callback: (SignUpEventHandler),
    val focusManager: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        // The focus is cleared before the sheet flag is.
        focusManager.clearFocus(false)

        // The sheet is closed whatever state it was in.
        val action = SignUpAction.ShowBottomSheetCountry(false)

        callback.invoke(action)
    }
}
