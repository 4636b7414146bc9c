package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the referral code of a [SignUpAction.SetReferralCode] event into the sign-up state. */
class ReferralCodeCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetReferralCode event is valid here; other actions fail the cast with
     * ClassCastException before reduce.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Only referralCode changes and referralCodeSuccess keeps its value. On submit the code is
        // sent only while that flag is true.
        syntax.reduce { state.copy(referralCode = (event as SignUpAction.SetReferralCode).referralCode) }
    }
}
