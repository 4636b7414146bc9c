/*
 * Handles each edit of the confirm-password field, updating the local text before sending
 * SetConfirmPassword.
 */
package fenrinor.glow.ui.screen.signup

import androidx.compose.runtime.MutableState
import app.nav.SignUpEventHandler
import V.setValue

class ConfirmPasswordChangedHandler(
    val callback: (SignUpEventHandler),
    val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Setting textState first lets the field show the typed text without waiting for the
        // handler.
        textState.setValue(result)

        val action = SignUpAction.SetConfirmPassword(result)

        callback.invoke(action)
    }
}
