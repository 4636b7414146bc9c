package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the gender bottom sheet as a [SignUpAction.ShowBottomSheetGender] event asks. */
class SetEventCollector17(
    val event: SignUpAction,
) {
    /**
     * Only a ShowBottomSheetGender event is valid; its show flag is stored as given, true or
     * false.
     */
    suspend fun collect(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showGenderBottomSheet = (event as SignUpAction.ShowBottomSheetGender).show) }
    }
}
