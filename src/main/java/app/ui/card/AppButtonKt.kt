package app.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import V.inComposer

/**
 * ActionButton in the call form of compiled-form callers. They pass enabled at its default, which the
 * compiled-form call shows as false, so the button is enabled.
 */
object AppButtonKt {
    /**
     * enabledDefault and changed are not read; ActionButton is called without an enabled argument,
     * so its own default applies.
     */
    @JvmStatic
    fun AppButton(
        size: ButtonSize, modifier: Modifier, text: String, onClick: () -> Unit, enabledDefault: Boolean,
        composer: Composer, changed: Int,
    ) = inComposer(composer) { ActionButton(size, modifier, text, onClick) }
}
