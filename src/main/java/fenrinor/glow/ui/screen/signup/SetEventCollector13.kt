package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the password of a [SignUpAction.SetPassword] event into the sign-up state. */
class SetEventCollector13(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetPassword event is valid here; other actions fail the cast with ClassCastException.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(password = (event as SignUpAction.SetPassword).password) }
    }
}
