package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Shows or hides the date picker as a [SignUpAction.ShowDatePicker] event asks. */
class DatePickerCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowDatePicker event is valid; its show flag is stored as given, true or false.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Only showDatePicker changes; opening or closing the picker does not touch the birthday.
        syntax.reduce { state.copy(showDatePicker = (event as SignUpAction.ShowDatePicker).show) }
    }
}
