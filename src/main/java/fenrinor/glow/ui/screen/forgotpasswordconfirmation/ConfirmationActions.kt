package fenrinor.glow.ui.screen.forgotpasswordconfirmation

import app.forgotpassword.confirmation.Action
import app.forgotpassword.confirmation.UiEvent
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel
import org.orbitmvi.orbit.syntax.Syntax

/** The top bar's back: the screen goes back to the previous destination. */
class ConfirmationBackAction : suspend (Syntax<ConfirmationUiState, UiEvent>) -> Unit {
    /**
     * The route is the literal string "back", which whoever handles the effect must recognise.
     */
    override suspend fun invoke(syntax: Syntax<ConfirmationUiState, UiEvent>) {
        syntax.postSideEffect(UiEvent.Navigate("back"))
    }
}

/**
 * The resend link: one more reset mail for the email, with the stored language, community and
 * nation as headers; a refused request shows the error toast.
 */
class ConfirmationResendAction(
    private val viewModel: ForgotPasswordConfirmationViewModel,
    private val event: Action.OnClickResendEmail,
) : suspend (Syntax<ConfirmationUiState, UiEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<ConfirmationUiState, UiEvent>) {
        // As on the forgot-password screen, the language code fills both the first and the fourth
        // header slot.
        val headerModel = HeaderModel(
            viewModel.prefLanguageCodeUseCase(),
            viewModel.prefCommunityCodeUseCase(),
            viewModel.prefNationCodeUseCase(),
            viewModel.prefLanguageCodeUseCase(),
        )
        // A successful resend posts nothing, and a thrown exception is not caught here.
        if (!viewModel.passwordRestMailUseCase(event.email, headerModel).isSuccessful) {
            syntax.postSideEffect(UiEvent.Toast())
        }
    }
}

/** The error dialog's button closes the dialog. */
class ConfirmationCloseAction : suspend (Syntax<ConfirmationUiState, UiEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<ConfirmationUiState, UiEvent>) {
        // Only the flag is cleared; messageRes keeps its value for the next time the dialog opens.
        syntax.reduce { state.copy(showError = false) }
    }
}
