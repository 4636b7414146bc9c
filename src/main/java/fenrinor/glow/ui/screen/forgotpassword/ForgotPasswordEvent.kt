package fenrinor.glow.ui.screen.forgotpassword

import org.orbitmvi.orbit.syntax.Syntax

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
object BackCoroutine : suspend (Syntax<ForgotPasswordUiState, ForgotPasswordEffect>) -> Unit {
    /**
     * "back" must match exactly the route that ForgotPasswordSideEffect pops on; any other text is
     * navigated to.
     */
    override suspend fun invoke(syntax: Syntax<ForgotPasswordUiState, ForgotPasswordEffect>) {
        syntax.postSideEffect(ForgotPasswordEffect.Navigate("back"))
    }
}

/** Keeps the typed email in the state, where the submit reads it. */
class EmailCoroutine(
    private val event: ForgotPasswordEvent.Email,
) : suspend (Syntax<ForgotPasswordUiState, ForgotPasswordEffect>) -> Unit {
    override suspend fun invoke(syntax: Syntax<ForgotPasswordUiState, ForgotPasswordEffect>) {
        // Each keystroke replaces email, so Submit reads the last value typed.
        syntax.reduce { state.copy(email = event.email) }
    }
}
