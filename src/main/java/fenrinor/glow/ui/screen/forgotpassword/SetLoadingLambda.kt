/*
 * Moves the forgot-password screen into its loading state with one Orbit reduce, using a stateless
 * reducer object.
 */
package fenrinor.glow.ui.screen.forgotpassword

import fenrinor.glow.R
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

/** @suppress */
internal class SetLoadingLambda {
    suspend operator fun invoke(receiver: Syntax<ForgotPasswordUiState, ForgotPasswordEffect>) {
        receiver.reduce(SetLoadingLambda.SetLoadingReducer)
    }

    object SetLoadingReducer : Function1<IntentContext<ForgotPasswordUiState>, ForgotPasswordUiState> {
        override fun invoke(receiver: IntentContext<ForgotPasswordUiState>): ForgotPasswordUiState {
            // Besides raising isLoading, this clears errorMessage and presets messageResId to the
            // retry-later string, and copy keeps every other field.
            return receiver.state.copy(isLoading = true, messageResId = R.string.error_retry_later, errorMessage = null)
        }
    }
}
