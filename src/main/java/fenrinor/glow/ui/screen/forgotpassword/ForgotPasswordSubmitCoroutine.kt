/*
 * Handles the forgot-password submit. It validates the email in the current state, clears earlier
 * errors, and requests a reset mail with locale headers. On success it navigates to the
 * confirmation screen, and on failure it parses the error body into a snackbar message. The
 * reducers below only copy state with new snackbar fields.
 */
package fenrinor.glow.ui.screen.forgotpassword

import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.*
import android.util.Patterns
import app.nav.Screen
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.result.ErrorResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal suspend fun submitForgotPassword(
    viewModel: ForgotPasswordViewModel,
    collector: Syntax<ForgotPasswordUiState, ForgotPasswordEffect>
) {
    val currentState = collector.getState()
    val email = currentState.email
    // An empty or malformed email shows a snackbar with empty text and returns before any network
    // call.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        collector.reduce(ShowEmptyErrorReducer)
        return
    }

    collector.reduce(HideErrorReducer)

    // The language code is passed as both the first and the fourth argument.
    val headerModel = HeaderModel(
        viewModel.prefLanguageCodeUseCase(),
        viewModel.prefCommunityCodeUseCase(),
        viewModel.prefNationCodeUseCase(),
        viewModel.prefLanguageCodeUseCase()
    )
    val response = viewModel.passwordRestMailUseCase(collector.getState().email, headerModel)

    if (response.isSuccessful) {
        viewModel.intent(
            registerIdling = true,
            transformer = {
                // The email is read from the state when the navigation runs
                postSideEffect(ForgotPasswordEffect.Navigate(Screen.ForgotPasswordConfirmationScreen.instance.route + "/" + getState().email))
            }
        )
    } else {
        // A missing error body becomes an empty string, for which Gson returns null, so the
        // snackbar text ends up empty.
        val errorResult = Gson().fromJson<ErrorResult?>(
            response.errorBody()?.string() ?: "",
            object : TypeToken<ErrorResult>() {}.type
        )
        collector.reduce(ShowErrorReducer(result = errorResult))
    }
}
private fun Syntax<ForgotPasswordUiState, ForgotPasswordEffect>.getState(): ForgotPasswordUiState {
    return this.state
}

internal class ShowErrorReducer(private val result: ErrorResult?): (IntentContext<ForgotPasswordUiState>) -> ForgotPasswordUiState {
    override fun invoke(context: IntentContext<ForgotPasswordUiState>): ForgotPasswordUiState {
        return context.state.copy(
            showSnackbar = true,
            snackbarText = result?.error.orEmpty()
        )
    }
}

internal object ShowEmptyErrorReducer: (IntentContext<ForgotPasswordUiState>) -> ForgotPasswordUiState {
    override fun invoke(context: IntentContext<ForgotPasswordUiState>): ForgotPasswordUiState {
        return context.state.copy(
            showSnackbar = true,
            snackbarText = ""
        )
    }
}

internal object HideErrorReducer: (IntentContext<ForgotPasswordUiState>) -> ForgotPasswordUiState {
    override fun invoke(context: IntentContext<ForgotPasswordUiState>): ForgotPasswordUiState {
        return context.state.copy(
            showSnackbar = false,
            snackbarText = ""
        )
    }
}
