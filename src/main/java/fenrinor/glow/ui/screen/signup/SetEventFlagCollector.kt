package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.d_2

internal class  SetEventFlagCollector  (
    private val viewModel: SignUpAction,
) {
    suspend operator fun invoke(
        collector: d_2<SignUpState, SignUpEffect>,
    ) {
        // The cast throws ClassCastException unless the action is SetBirthDay; copy keeps every
        // other field.
        collector.c {
            a.copy(
                nickname = (viewModel as SignUpAction.SetBirthDay).birthday,
            )
        }
    }
}
