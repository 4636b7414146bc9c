package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the country bottom sheet as a [SignUpAction.ShowBottomSheetCountry] event asks. */
class SetEventCollector16(
    val event: SignUpAction,
) {
    /**
     * Only a ShowBottomSheetCountry event is valid; its show flag is stored as given, true or
     * false.
     */
    suspend fun collect(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showCountryBottomSheet = (event as SignUpAction.ShowBottomSheetCountry).show) }
    }
}
