package app.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * An app lambda (kind 1: the clear icon of a text field, which hands "" to the field's
 * change callback), in the composed-modifier form of compiled-form callers.
 */
class ClearTextClick(private val kind: Int, private val callback: (String) -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * kind and changed are not read. Every click passes an empty string to the callback.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return modifier.noRippleClick(composer) { callback("") }
    }
}
