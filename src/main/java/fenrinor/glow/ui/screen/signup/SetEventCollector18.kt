package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the nationality bottom sheet as a [SignUpAction.ShowBottomSheetNationality] event asks. */
class SetEventCollector18(
    val event: SignUpAction,
) {
    /**
     * Only a ShowBottomSheetNationality event is valid; its show flag is stored as given, true or
     * false.
     */
    suspend fun collect(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showNationalityBottomSheet = (event as SignUpAction.ShowBottomSheetNationality).show) }
    }
}
