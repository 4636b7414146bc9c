package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the nickname of a [SignUpAction.SetNickname] event into the sign-up state. */
class NicknameCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a SetNickname event is valid here; other actions fail the cast with ClassCastException.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Every keystroke replaces the whole nickname, and SignUpClickCoroutine validates this
        // stored value on submit.
        syntax.reduce { state.copy(nickname = (event as SignUpAction.SetNickname).nickname) }
    }
}
