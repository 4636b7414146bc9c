package fenrinor.glow.ui.screen.forgotpasswordconfirmation

import fenrinor.glow.R

/**
 * The confirmation screen after a reset mail: its error dialog and the dialog's message, and the
 * loading and bottom-sheet flags.
 */
data class ConfirmationUiState(
    val showError: Boolean = false,
    val messageRes: Int = R.string.error_retry_later,
    val isLoading: Boolean = false,
    val showBottomSheet: Boolean = false,
)
