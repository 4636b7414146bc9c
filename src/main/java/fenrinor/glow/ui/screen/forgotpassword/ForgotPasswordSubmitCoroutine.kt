package fenrinor.glow.ui.screen.forgotpassword

import D7.c_2
import D7.d_2
import D7.*
import F7.*
import android.util.Patterns
import app.nav.Screen
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.result.ErrorResult
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal suspend fun submitForgotPassword(
    viewModel: ForgotPasswordViewModel,
    collector: d_2<ForgotPasswordUiState, ForgotPasswordEffect>
) {
    val currentState = collector.getState()
    val email = currentState.email
    // Any text failing the platform email pattern, including an empty one, stops here before a
    // request is sent, and the snackbar is shown with empty text.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        collector.c(ShowEmptyErrorReducer)
        return
    }

    // Hides a snackbar left from an earlier attempt before the request starts.
    collector.c(ClearLoadingReducer)

    val headerModel = HeaderModel(
        viewModel.prefLanguageCodeUseCase(),
        viewModel.prefCommunityCodeUseCase(),
        viewModel.prefNationCodeUseCase(),
        viewModel.prefLanguageCodeUseCase()
    )
    // The email is read again from the state, not taken from the value checked above.
    val response = viewModel.passwordRestMailUseCase(collector.getState().email, headerModel)

    if (response.a.e()) {
        viewModel.intent(
            registerIdling = true,
            transformer = {
                // The email is read from the state when the navigation runs
                b(ForgotPasswordEffect.Navigate(Screen.ForgotPasswordConfirmationScreen.instance.route + "/" + getState().email))
            }
        )
    } else {
        // A missing body is parsed as an empty string, for which Gson returns null, so the
        // snackbar text ends up empty.
        val errorResult = Gson().fromJson<ErrorResult?>(
            response.c?.g() ?: "",
            object : TypeToken<ErrorResult>() {}.type
        )
        collector.c(ShowErrorReducer(result = errorResult))
    }
}
private fun d_2<ForgotPasswordUiState, ForgotPasswordEffect>.getState(): ForgotPasswordUiState {
    return this.a()
}

/**
 * A null result gives an empty snackbar text.
 */
internal class ShowErrorReducer(private val result: ErrorResult?): (c_2<ForgotPasswordUiState>) -> ForgotPasswordUiState {
    override fun invoke(context: c_2<ForgotPasswordUiState>): ForgotPasswordUiState {
        return context.a.copy(
            showSnackbar = true,
            snackbarText = result?.error.orEmpty()
        )
    }
}

internal object ShowEmptyErrorReducer: (c_2<ForgotPasswordUiState>) -> ForgotPasswordUiState {
    override fun invoke(context: c_2<ForgotPasswordUiState>): ForgotPasswordUiState {
        return context.a.copy(
            showSnackbar = true,
            snackbarText = ""
        )
    }
}

internal object ClearLoadingReducer: (c_2<ForgotPasswordUiState>) -> ForgotPasswordUiState {
    override fun invoke(context: c_2<ForgotPasswordUiState>): ForgotPasswordUiState {
        return context.a.copy(
            showSnackbar = false,
            snackbarText = ""
        )
    }
}
