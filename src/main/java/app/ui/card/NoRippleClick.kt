package app.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A click without ripple, as the compiled-form composed modifiers make it: the interaction source is
 * remembered in the composer's slot inside their replaceable group.
 */
fun Modifier.noRippleClick(composer: Composer, onClick: () -> Unit): Modifier {
    // The group key must stay the same on every composition, so that the remembered source is
    // found again in the same slot.
    composer.startReplaceableGroup(-443591009)
    val remembered = composer.rememberedValue()
    // Composer.Empty marks an empty slot. The first composition creates and stores the source, and
    // later compositions reuse it.
    val interactionSource = if (remembered === Composer.Empty) {
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
    } else {
        remembered as MutableInteractionSource
    }
    val clickable = clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    // Every startReplaceableGroup needs this matching end before returning, or the composer's
    // groups go out of step.
    composer.endReplaceableGroup()
    return clickable
}
