/*
 * Sends OnConfirmReferralCodeClick unless the referral code is already confirmed.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState

class ReferralCodeConfirmAction(
    val formState: SignUpState,
    val callback: (SignUpEventHandler)
) : Function0<Unit> {
    override fun invoke() {
        // formState is the snapshot given at construction, not the live state.
        if (formState.referralCodeSuccess) return

        val action = SignUpAction.OnConfirmReferralCodeClick
        callback.invoke(action)


    }
}
