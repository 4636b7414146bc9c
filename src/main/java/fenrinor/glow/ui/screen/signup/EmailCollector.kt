package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the e-mail marketing box of a [SignUpAction.CheckEmail] event into the sign-up state. */
class EmailCollector(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(emailCheckBox = (event as SignUpAction.CheckEmail).check) }
    }
}
