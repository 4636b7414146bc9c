package fenrinor.glow.ui.screen.forgotpassword

import mvi.IntentSyntax

/** What the forgot-password screen sends to its view model. */
sealed class ForgotPasswordEvent {
    /** The top bar's back. */
    data object Back : ForgotPasswordEvent()

    /** The typed email. */
    data class Email(val email: String) : ForgotPasswordEvent()

    /** The send button: a reset mail for the typed email. */
    data object Submit : ForgotPasswordEvent()

    /** The progress dialog closes, keeping its text. */
    data class ProgressEvent(val progress: String) : ForgotPasswordEvent()
}

/** Back leaves the screen: the side effect asks for the previous destination. */
object BackCoroutine : suspend (IntentSyntax<ForgotPasswordUiState, ForgotPasswordEffect>) -> Unit {
    override suspend fun invoke(syntax: IntentSyntax<ForgotPasswordUiState, ForgotPasswordEffect>) {
        syntax.postSideEffect(ForgotPasswordEffect.Navigate("back"))
    }
}

/** Keeps the typed email in the state, where the submit reads it. */
class EmailCoroutine(
    private val event: ForgotPasswordEvent.Email,
) : suspend (IntentSyntax<ForgotPasswordUiState, ForgotPasswordEffect>) -> Unit {
    override suspend fun invoke(syntax: IntentSyntax<ForgotPasswordUiState, ForgotPasswordEffect>) {
        syntax.reduce { state.copy(email = event.email) }
    }
}
