/*
 * Puts two unrelated Compose callbacks behind one three-argument function and casts every argument
 * and the payload at call time. For kind 0 the caller must pass a Modifier and a Composer, with an
 * EventDispatcher payload. For any other kind it must pass a MeasureScope, a Measurable and
 * Constraints, with an x.B_2 payload. A mismatch fails with ClassCastException.
 */
package app.login.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.nav.EventDispatcher

// Kind 0 builds a ripple-free clickable modifier; any other kind measures and places a single child.
class ComposedLoginDispatcher(
    private val kind: Int,
    private val payload: Any,
) : Function3<Any, Any, Any, Any> {

    override fun invoke(first: Any, second: Any, third: Any): Any {
        return when (kind) {
            0 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                // The replaceable group gives the remembered slot a stable position across
                // recompositions, and it must be closed before the result is returned.
                composer.startReplaceableGroup(-443591009)
                val remembered = composer.rememberedValue()
                // Composer.Empty marks the first composition, when a new source is created and
                // stored; later compositions reuse the stored one.
                val interactionSource = if (remembered === Composer.Empty) {
                    MutableInteractionSource().also { composer.updateRememberedValue(it) }
                } else {
                    remembered as MutableInteractionSource
                }
                // A null indication removes the ripple; the click handler is built from kind 5 and
                // the dispatcher payload.
                val result = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = ForgotPasswordLinkClick(5, payload as EventDispatcher),
                )
                composer.endReplaceableGroup()
                result
            }
            else -> {
                val measureScope = first as MeasureScope
                // The child is measured with the incoming constraints and the layout takes exactly
                // its size, so a 120x40 child gives a 120x40 layout.
                val placeable = (second as Measurable).measure(third as Constraints)
                val width = placeable.width
                val height = placeable.height
                val placement = x.d_2(placeable, payload as x.B_2)
                measureScope.layout(width, height, emptyMap(), placement)
            }
        }
    }
}
