package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the gender of a [SignUpAction.SetGender] event into the sign-up state. */
class SetEventCollector10(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * The event must be a SetGender; any other SignUpAction makes the cast throw
     * ClassCastException.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(gender = (event as SignUpAction.SetGender).gender) }
    }
}
