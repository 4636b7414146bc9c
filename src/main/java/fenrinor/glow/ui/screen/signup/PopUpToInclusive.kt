/*
 * Makes a popUpTo call inclusive, popping the target destination too; the companion keeps one
 * reusable instance.
 */
package fenrinor.glow.ui.screen.signup

import androidx.navigation.PopUpToBuilder

class PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

    companion object {
        val instance = PopUpToInclusive()
    }
}
