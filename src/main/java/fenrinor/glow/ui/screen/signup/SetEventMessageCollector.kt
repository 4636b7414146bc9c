package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.d_2

internal class  SetEventMessageCollector  (
    private val viewModel: SignUpAction,
) {
    suspend operator fun invoke(
        collector: d_2<SignUpState, SignUpEffect>,
    ) {
        // The cast throws ClassCastException unless the action is SetEmail; copy keeps every other
        // field.
        collector.c {
            a.copy(
                email = (viewModel as SignUpAction.SetEmail).email,
            )
        }
    }
}
