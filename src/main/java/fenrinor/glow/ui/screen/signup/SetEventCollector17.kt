package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the gender bottom sheet as a [SignUpAction.ShowBottomSheetGender] event asks. */
class SetEventCollector17(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowBottomSheetGender event is valid; its show flag is stored as given, true or
     * false.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showBottomSheetGender = (event as SignUpAction.ShowBottomSheetGender).show) }
    }
}
