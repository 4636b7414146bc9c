package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the confirmation password of a [SignUpAction.SetConfirmPassword] event into the sign-up state. */
class SetEventCollector14(
    val event: SignUpAction,
) {
    /**
     * Only a SetConfirmPassword event is valid here; other actions throw ClassCastException, and
     * no match against password is checked.
     */
    suspend fun collect(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(confirmPassword = (event as SignUpAction.SetConfirmPassword).confirmPassword) }
    }
}
