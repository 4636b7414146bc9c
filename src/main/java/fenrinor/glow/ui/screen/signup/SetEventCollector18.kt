package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the nationality bottom sheet as a [SignUpAction.ShowBottomSheetNationality] event asks. */
class SetEventCollector18(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowBottomSheetNationality event is valid; its show flag is stored as given, true or
     * false.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showBottomSheetNationality = (event as SignUpAction.ShowBottomSheetNationality).show) }
    }
}
