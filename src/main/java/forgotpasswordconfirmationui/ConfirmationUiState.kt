package forgotpasswordconfirmationui

/** The confirmation screen after a reset mail: its error dialog and the dialog's message. */
data class ConfirmationUiState(
    val showError: Boolean = false,
    val messageRes: Int = 2131820641,
)
