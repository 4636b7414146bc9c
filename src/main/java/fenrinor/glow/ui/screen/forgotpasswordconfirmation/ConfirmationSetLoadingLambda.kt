/*
 * Moves the forgot-password confirmation screen into its loading state with one Orbit reduce. The
 * reducer is a singleton object because it reads only the current state.
 */
package fenrinor.glow.ui.screen.forgotpasswordconfirmation

import fenrinor.glow.R
import app.forgotpassword.confirmation.UiEvent
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

/** @suppress */
internal class ConfirmationSetLoadingLambda {
    suspend operator fun invoke(receiver: Syntax<ConfirmationUiState, UiEvent>) {
        receiver.reduce(ConfirmationSetLoadingLambda.ConfirmationSetLoadingReducer)
    }

    object ConfirmationSetLoadingReducer : Function1<IntentContext<ConfirmationUiState>, ConfirmationUiState> {
        override fun invoke(receiver: IntentContext<ConfirmationUiState>): ConfirmationUiState {
            // Along with raising isLoading, this closes any open bottom sheet and presets
            // messageRes to the retry-later string. Unlike the forgot-password variant, it has no
            // error text to clear.
            return receiver.state.copy(messageRes = R.string.error_retry_later, isLoading = true, showBottomSheet = false)
        }
    }
}
