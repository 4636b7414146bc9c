/*
 * Sets popUpTo inclusive, so the target destination is popped too.
 */
package fenrinor.glow.ui.screen.home

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
