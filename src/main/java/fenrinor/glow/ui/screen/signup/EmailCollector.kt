package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the e-mail marketing box of a [SignUpAction.CheckEmail] event into the sign-up state. */
class EmailCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Any action other than CheckEmail fails the cast with ClassCastException, and copy keeps
        // every other field.
        syntax.reduce { state.copy(emailCheckBox = (event as SignUpAction.CheckEmail).check) }
    }
}
