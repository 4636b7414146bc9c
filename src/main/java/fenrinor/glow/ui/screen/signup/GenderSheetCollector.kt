package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

/** Shows or hides the gender bottom sheet as a [SignUpAction.ShowBottomSheetGender] event asks. */
class GenderSheetCollector(
    val event: SignUpAction,
) : suspend (Syntax<SignUpState, *>) -> Unit {
    /**
     * Only a ShowBottomSheetGender event is valid; its show flag is stored as given, true or
     * false.
     */
    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>
    ) {
        // Only showBottomSheetGender changes, and the chosen gender and all other fields are kept
        // by copy.
        syntax.reduce { state.copy(showBottomSheetGender = (event as SignUpAction.ShowBottomSheetGender).show) }
    }
}
