package forgotpassword

/** The forgot-password screen: the typed email, the error snackbar and the progress dialog. */
data class ForgotPasswordUiState(
    val email: String = "",
    val showSnackbar: Boolean = false,
    val snackbarText: String = "",
    val showDialog: Boolean = false,
    val dialogText: String = "",
)

sealed class ForgotPasswordEffect {
    data class Navigate(val route: String) : ForgotPasswordEffect()
}
