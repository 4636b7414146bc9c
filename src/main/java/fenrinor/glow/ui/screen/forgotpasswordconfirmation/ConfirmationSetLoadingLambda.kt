package fenrinor.glow.ui.screen.forgotpasswordconfirmation

import fenrinor.glow.R
import app.forgotpassword.confirmation.UiEvent
import mvisyntax.FlowCollector
import mvisyntax.ReduceScope

/** @suppress */
internal class ConfirmationSetLoadingLambda {
    /**
     * Switches the confirmation screen into its loading state before the mail is resent.
     */
    suspend operator fun invoke(receiver: FlowCollector<ConfirmationUiState, UiEvent>) {
        receiver.reduce(ConfirmationSetLoadingLambda.ConfirmationSetLoadingReducer)
    }

    object ConfirmationSetLoadingReducer : Function1<ReduceScope<ConfirmationUiState, UiEvent>, ConfirmationUiState> {
        override fun invoke(receiver: ReduceScope<ConfirmationUiState, UiEvent>): ConfirmationUiState {
            // Hides the bottom sheet while loading, so it does not stay open over the spinner, and
            // shows the same message resource as the first screen.
            return receiver.state.copy(messageRes = R.string.error_retry_later, isLoading = true, showBottomSheet = false)
        }
    }
}
