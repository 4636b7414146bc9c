package app.forgotpassword.confirmation

import androidx.navigation.PopUpToBuilder

/**
 * Pop-up configuration for navigation that also removes the pop-up target
 * itself from the back stack (`inclusive`).
 */
val PopUpToInclusive: (PopUpToBuilder) -> Unit = {
    it.inclusive = true
}
