package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Copies the app-push marketing box of a [SignUpAction.CheckAppPush] event into the sign-up state. */
class AppPushCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Only appPushCheckBox changes; agree-to-all and marketing are left as they were.
        syntax.reduce { state.copy(appPushCheckBox = (event as SignUpAction.CheckAppPush).check) }
    }
}
