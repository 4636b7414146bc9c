/*
 * Closes the gender sheet through ShowBottomSheetGender(false), which GenderSheetCollector copies
 * into the state.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class GenderSheetDismissAction(
    val callback: (SignUpEventHandler),
    val focusManager: FocusManager
) : Function0<Unit> {
    /**
     * With force false, clearFocus leaves focus on a component that has captured it.
     */
    override fun invoke() {
        // Clears the focus, then the gender sheet flag.
        focusManager.clearFocus(false)

        val action = SignUpAction.ShowBottomSheetGender(false)

        callback.invoke(action)
    }
}
