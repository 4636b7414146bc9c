package app.forgotpassword.confirmation

import fenrinor.glow.R

// Represents all possible user actions or UI interactions on the Confirmation screen
sealed class Action {
    // User clicked the "Resend Email" text for the given address
    data class OnClickResendEmail(val email: String) : Action()

    // User clicked the "Login" button
    data object OnClickLogin : Action()

    // User clicked the back navigation button in the top bar
    data object OnNavigateBack : Action()

    // Sent from the error dialog's confirm button
    data class ShowErrorDialog(
        val show: Boolean = false,
        // Resource ID of the error message
        val message: Int = R.string.error_retry_later
    ) : Action()
}
