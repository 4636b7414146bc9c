/*
 * A reusable Orbit intent body for the sign-up screen that posts a Navigate side effect with the
 * route "back" and no parameter.
 */
package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

internal object NavigateBackCollector : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: Syntax<SignUpState, SignUpEffect>) {
        collector.postSideEffect(SignUpEffect.Navigate("back"))
    }
}
