/*
 * Puts each edited e-mail into both the field's text state and a SetEmail event.
 */
package fenrinor.glow.ui.screen.signup

import androidx.compose.runtime.MutableState
import app.nav.SignUpEventHandler
import V.setValue

class EmailChangedHandler(
    val callback: (SignUpEventHandler),
    val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // The field text changes before the event goes out.
        textState.setValue(result)

        val action = SignUpAction.SetEmail(result)

        callback.invoke(action)
    }
}
