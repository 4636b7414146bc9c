package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Shows or hides the nationality bottom sheet as a [SignUpAction.ShowBottomSheetNationality] event asks. */
class NationalitySheetCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowBottomSheetNationality event is valid; its show flag is stored as given, true or
     * false.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Only showBottomSheetNationality changes, and the selected nationality and all other
        // fields are kept by copy.
        syntax.reduce { state.copy(showBottomSheetNationality = (event as SignUpAction.ShowBottomSheetNationality).show) }
    }
}
