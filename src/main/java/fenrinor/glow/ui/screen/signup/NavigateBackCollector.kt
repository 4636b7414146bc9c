package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.d_2
import D7.*

internal object  NavigateBackCollector : suspend (d_2<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: d_2<SignUpState, SignUpEffect>) {
        // Emits a one-off effect with route "back" and leaves state untouched.
        collector.b(SignUpEffect.Navigate("back"))
    }
}
