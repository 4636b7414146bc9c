package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Shows or hides the country bottom sheet as a [SignUpAction.ShowBottomSheetCountry] event asks. */
class CountrySheetCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowBottomSheetCountry event is valid; its show flag is stored as given, true or
     * false.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Opening and closing share this one path; the cast throws for other actions inside
        // reduce.
        syntax.reduce { state.copy(showBottomSheetCountry = (event as SignUpAction.ShowBottomSheetCountry).show) }
    }
}
