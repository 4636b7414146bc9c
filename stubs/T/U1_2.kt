// The short name of material3's IconButton (U1_2.a: onClick, modifier, enabled, colors, interaction
// source, content), with its $default mask (a set bit keeps that parameter's default).
package T

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import V.composableCast
import V.inComposer

object U1_2 {
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = inComposer(composer) {
        IconButton(
            onClick, modifier, if (mask and 4 != 0) true else enabled,
            if (mask and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            interactionSource, composableCast(content),
        )
    }
}
