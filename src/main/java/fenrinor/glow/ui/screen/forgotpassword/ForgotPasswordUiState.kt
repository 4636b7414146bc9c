package fenrinor.glow.ui.screen.forgotpassword

/**
 * The forgot-password screen: the typed email, the error snackbar and the progress dialog, and the
 * loading flag with its message and error.
 */
data class ForgotPasswordUiState(
    val email: String = "",
    val showSnackbar: Boolean = false,
    val snackbarText: String = "",
    val showDialog: Boolean = false,
    val dialogText: String = "",
    val isLoading: Boolean = false,
    val messageResId: Int = 0,
    val errorMessage: String? = null,
)

/**
 * One-off effects of the screen; Navigate carries a complete route with the email already
 * appended.
 */
sealed class ForgotPasswordEffect {
    data class Navigate(val route: String) : ForgotPasswordEffect()
}
