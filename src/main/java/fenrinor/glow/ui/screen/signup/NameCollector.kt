package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

internal class  NameCollector  (
    private val event: SignUpAction,
) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(
        collector: Syntax<SignUpState, SignUpEffect>,
    ) {
        collector.reduce {
            // The cast throws ClassCastException unless the action is SetName; copy keeps every
            // other field.
            state.copy(
                name = (event as SignUpAction.SetName).name,
            )
        }
    }
}
