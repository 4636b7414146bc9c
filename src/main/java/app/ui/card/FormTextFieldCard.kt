package app.ui.card

import V.j0_2
import V.*
import P0.a

class FormTextFieldCard(
    val text: String,
    val focusRequester: m0.x_2,
    val focused: j0_2<Boolean>,
    val onFocusChange: (Boolean) -> Unit,
    val flags: Int,
    val enabled: Boolean,
    val textColor: Long
) : (E.r_2, V.j_2, Int) -> Unit {
    override fun invoke(
        columnScope: E.r_2,
        composer: V.j_2,
        changed: Int
    ) {
        // Mask 0x51 covers the tracked argument bits; 16 means nothing changed, so the call may be
        // skipped.
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.e()
        } else {
            val fieldModifier = androidx.compose.ui.focus.c_2.a(
                androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.e_2.c, 16f, 12f),
                focusRequester
            )
            // Both checks are run, not short-circuited, so the composer records each value in its
            // slot order.
            val invalid = composer.I(focused) or composer.I(onFocusChange)
            // Remembered focus listener, recreated when the state or callback changes
            var onFocusChanged = composer.g()
            // The empty sentinel marks a first composition, when the listener must be created even
            // though nothing is invalid.
            if (invalid || onFocusChanged === androidx.compose.runtime.Composer.Empty) {
                onFocusChanged = ChangeHandler(onFocusChange, 0, focused)
                composer.y(onFocusChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val focusedModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, onFocusChanged as (m0.C) -> Unit)
            val style = P0.E_2.a(
                HighlightTextKt.textStyleFor(TextRole.PLACEHOLDER, composer),
                textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
            )
            val decorationBox = d0.c_2.b(-627617033, composer, PasswordFieldContent(focused))
            // NoOpStringCallback ignores typed text, so the field shows text but never changes it
            // itself.
            L.l_2.b(
                text, NoOpStringCallback, focusedModifier, enabled, true, style, null, null, true, 0, 0,
                null, null, null, null, decorationBox, composer,
                ((flags shr 3) and 0xe) or 0x6006030 or (flags and 0x1c00), 196608, 32448
            )
        }
    }
}
