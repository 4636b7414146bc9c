package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/**
 * Ticks or clears every agreement with the agree-to-all box of a [SignUpAction.CheckAgreeToAll]
 * event: the terms, the privacy policy, the location terms and the marketing consent with its two
 * channels, as the single boxes together make agree-to-all.
 */
class AgreeToAllCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // The cast runs outside reduce, so a wrong event throws before reduce is entered.
        val check = (event as SignUpAction.CheckAgreeToAll).check
        syntax.reduce {
            // All seven flags take one value, so agree-to-all and the single boxes match after
            // this event.
            state.copy(
                agreeToAllCheckBox = check,
                termsOfServiceCheckBox = check,
                privacyPolicyCheckBox = check,
                locationCheckBox = check,
                marketingCheckBox = check,
                emailCheckBox = check,
                appPushCheckBox = check,
            )
        }
    }
}
