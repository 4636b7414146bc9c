package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the confirmation password of a [SignUpAction.SetConfirmPassword] event into the sign-up state. */
class SetEventCollector14(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetConfirmPassword event is valid here; other actions throw ClassCastException, and
     * no match against password is checked.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(confirmPassword = (event as SignUpAction.SetConfirmPassword).confirmPassword) }
    }
}
