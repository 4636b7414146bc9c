package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

internal class  BirthDayCollector  (
    private val event: SignUpAction,
) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(
        collector: Syntax<SignUpState, SignUpEffect>,
    ) {
        // The cast throws ClassCastException unless the action is SetBirthDay; copy keeps every
        // other field.
        collector.reduce {
            state.copy(
                birthday = (event as SignUpAction.SetBirthDay).birthday,
            )
        }
    }
}
