package fenrinor.glow.ui.screen.signup

import V.j0_2
import app.nav.SignUpEventHandler
import V.setValue

class FirstTextChangedHandler(
    val callback: (SignUpEventHandler),
    val textState: j0_2<String>
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Local text state updates before the action, so the field shows the typed email
        // immediately.
        textState.setValue(result)

        val action = SignUpAction.SetEmail(result)

        callback.invoke(action)
    }
}
