package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the nickname of a [SignUpAction.SetNickname] event into the sign-up state. */
class SetEventCollector12(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetNickname event is valid here; other actions fail the cast with ClassCastException.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(nickname = (event as SignUpAction.SetNickname).nickname) }
    }
}
