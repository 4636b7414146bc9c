package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState

class SubmitGuardAction(
    val formState: SignUpState,
    val callback: (SignUpEventHandler)
) : Function0<Unit> {
    override fun invoke() {
        // Once a referral code has succeeded, further clicks send nothing.
        if (formState.referralCodeSuccess) return

        val two = SignUpAction.OnConfirmReferralCodeClick
        callback.invoke(two)


    }
}
