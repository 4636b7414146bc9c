package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the date picker as a [SignUpAction.ShowDatePicker] event asks. */
class SetEventCollector19(
    val event: SignUpAction,
) {
    /**
     * Only a ShowDatePicker event is valid; its show flag is stored as given, true or false.
     */
    suspend fun collect(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showDatePicker = (event as SignUpAction.ShowDatePicker).show) }
    }
}
