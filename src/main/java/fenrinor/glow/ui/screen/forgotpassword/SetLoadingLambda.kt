package fenrinor.glow.ui.screen.forgotpassword

import fenrinor.glow.R
import mvisyntax.FlowCollector
import mvisyntax.ReduceScope

/** @suppress */
internal class SetLoadingLambda {
    /**
     * Switches the screen into its loading state before the reset request runs.
     */
    suspend operator fun invoke(receiver: FlowCollector<ForgotPasswordUiState, ForgotPasswordEffect>) {
        receiver.reduce(SetLoadingLambda.SetLoadingReducer)
    }

    object SetLoadingReducer : Function1<ReduceScope<ForgotPasswordUiState, ForgotPasswordEffect>, ForgotPasswordUiState> {
        override fun invoke(receiver: ReduceScope<ForgotPasswordUiState, ForgotPasswordEffect>): ForgotPasswordUiState {
            // Shows the spinner and a fixed message resource, and clears any earlier error so it
            // is not shown beside the new message.
            return receiver.state.copy(isLoading = true, messageResId = R.string.error_retry_later, errorMessage = null)
        }
    }
}
