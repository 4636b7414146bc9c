package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Copies the app-push marketing box of a [SignUpAction.CheckAppPush] event into the sign-up state. */
class AppPushCollector(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(appPushCheckBox = (event as SignUpAction.CheckAppPush).check) }
    }
}
