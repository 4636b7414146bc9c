package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the confirmation password of a [SignUpAction.SetConfirmPassword] event into the sign-up state. */
class ConfirmPasswordCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetConfirmPassword event is valid here; other actions throw ClassCastException, and
     * no match against password is checked.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // The new value replaces the old one in full; copy keeps every other field, password
        // included.
        syntax.reduce { state.copy(confirmPassword = (event as SignUpAction.SetConfirmPassword).confirmPassword) }
    }
}
