package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

internal class  EmailAddressCollector  (
    private val event: SignUpAction,
) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(
        collector: Syntax<SignUpState, SignUpEffect>,
    ) {
        // The cast throws ClassCastException unless the action is SetEmail; copy keeps every other
        // field.
        collector.reduce {
            state.copy(
                email = (event as SignUpAction.SetEmail).email,
            )
        }
    }
}
