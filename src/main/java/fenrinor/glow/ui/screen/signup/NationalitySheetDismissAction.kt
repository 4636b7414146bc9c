/*
 * Closes the nationality sheet through ShowBottomSheetNationality(false), which
 * NationalitySheetCollector copies into the state.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class NationalitySheetDismissAction(
    val callback: (SignUpEventHandler),
    val focusManager: FocusManager
) : Function0<Unit> {
    /**
     * With force false, clearFocus leaves focus on a component that has captured it.
     */
    override fun invoke() {
        // Clears the focus, then the nationality sheet flag.
        focusManager.clearFocus(false)

        val action = SignUpAction.ShowBottomSheetNationality(false)

        callback.invoke(action)
    }
}
