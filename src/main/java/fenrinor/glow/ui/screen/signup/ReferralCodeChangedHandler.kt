/*
 * Puts each edited referral code into the field's text state and a SetReferralCode event.
 */
package fenrinor.glow.ui.screen.signup

import androidx.compose.runtime.MutableState
import app.nav.SignUpEventHandler
import V.setValue

class ReferralCodeChangedHandler(
    val callback: (SignUpEventHandler),
    val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // The field text changes before the event goes out.
        textState.setValue(result)

        val action = SignUpAction.SetReferralCode(result)

        callback.invoke(action)
    }
}
