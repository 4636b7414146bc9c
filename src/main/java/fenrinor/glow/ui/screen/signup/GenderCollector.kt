package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the gender of a [SignUpAction.SetGender] event into the sign-up state. */
class GenderCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * The event must be a SetGender; any other SignUpAction makes the cast throw
     * ClassCastException.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // The gender text is stored exactly as given, and nothing here checks it against the
        // sheet's options.
        syntax.reduce { state.copy(gender = (event as SignUpAction.SetGender).gender) }
    }
}
