package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the country bottom sheet as a [SignUpAction.ShowBottomSheetCountry] event asks. */
class SetEventCollector16(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowBottomSheetCountry event is valid; its show flag is stored as given, true or
     * false.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showBottomSheetCountry = (event as SignUpAction.ShowBottomSheetCountry).show) }
    }
}
