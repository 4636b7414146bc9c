package fenrinor.glow.ui.screen.signup

import mvi.IntentSyntax
import fenrinor.glow.signup.SignUpState

/** Shows or hides the date picker as a [SignUpAction.ShowDatePicker] event asks. */
class SetEventCollector19(
    val event: SignUpAction,
) : suspend (IntentSyntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowDatePicker event is valid; its show flag is stored as given, true or false.
     */
    override suspend fun invoke(
        syntax: IntentSyntax<SignUpState, *>
    ) {
        syntax.reduce { state.copy(showDatePicker = (event as SignUpAction.ShowDatePicker).show) }
    }
}
