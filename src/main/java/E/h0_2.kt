package E

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * An R8-merged app lambda (kind 1: the clear icon of a text field, which hands "" to the field's
 * change callback), in the composed-modifier form of decompiled callers.
 */
class h0_2(private val kind: Int, private val callback: (String) -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-443591009)
        val remembered = composer.rememberedValue()
        val interactionSource = if (remembered === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered as MutableInteractionSource
        }
        val clickable = modifier.clickable(interactionSource = interactionSource, indication = null) { callback("") }
        composer.endReplaceableGroup()
        return clickable
    }
}
