package fenrinor.glow.ui.screen.signup

import V.j0_2
import app.nav.SignUpEventHandler
import V.setValue

class FourthTextChangedHandler(
    val callback: (SignUpEventHandler),
    val textState: j0_2<String>
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Local text state updates first so the nickname field redraws before the action is
        // handled.
        textState.setValue(result)

        val action = SignUpAction.SetNickname(result)

        callback.invoke(action)
    }
}
