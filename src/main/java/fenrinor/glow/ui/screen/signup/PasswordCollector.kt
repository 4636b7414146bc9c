package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the password of a [SignUpAction.SetPassword] event into the sign-up state. */
class PasswordCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetPassword event is valid here; other actions fail the cast with ClassCastException.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // This is compared with confirmPassword only on submit, so editing it here does not
        // recheck the confirm field.
        syntax.reduce { state.copy(password = (event as SignUpAction.SetPassword).password) }
    }
}
