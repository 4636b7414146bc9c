package app.forgotpassword.confirmation

import m2.M_2
import m2.a

/**
 * Pop-up configuration for navigation that also removes the pop-up target
 * itself from the back stack (`inclusive`).
 */
val PopUpToInclusive: (M_2) -> Unit = {
    it.a = true
}
