package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the referral code of a [SignUpAction.SetReferralCode] event into the sign-up state. */
class SetEventCollector15(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetReferralCode event is valid here; other actions fail the cast with
     * ClassCastException before reduce.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(referralCode = (event as SignUpAction.SetReferralCode).referralCode) }
    }
}
