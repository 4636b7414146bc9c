package fenrinor.glow.ui.screen.forgotpasswordconfirmation

/**
 * The confirmation screen after a reset mail: its error dialog and the dialog's message, and the
 * loading and bottom-sheet flags.
 */
data class ConfirmationUiState(
    val showError: Boolean = false,
    val messageRes: Int = 2131820641,
    val isLoading: Boolean = false,
    val showBottomSheet: Boolean = false,
)
