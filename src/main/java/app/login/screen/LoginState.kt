/*
 * Holds the login screen's inputs and visibility flags; the sign-in flow replaces it with copies
 * that set flags such as showRejoinDialog or errorDialogMessage.
 */
package app.login.screen

import app.util.Language
import fenrinor.glow.R

data class LoginState (
    val language: Language = Language.English,
    val email: String = "",
    val password: String = "",
    val snsEmail: String = "",
    val progress: Boolean = false,
    val showErrorMessage: Boolean = false,
    val showBottomSheet: Boolean = false,
    val showRejoinDialog: Boolean = false,
    val showErrorDialog: Boolean = false,
    val errorDialogMessage: Int = R.string.systemErrorMessage,
)
