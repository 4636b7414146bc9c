/*
 * Composes a column body whose field modifier fills the space, pads by 16 and 12 dp, binds
 * focusRequester and reports focus changes. The focus listener is a ChangeHandler built from
 * onFocusChange and focused, remembered across recompositions. Text, enabled, a placeholder-role
 * style in textColor and a decoration wrapping PasswordFieldContent(focused) go to L.l_2.b, so the
 * chevron follows focused.
 */
package app.ui.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import V.*
import P0.a

class FormTextFieldCard(
    val text: String,
    val focusRequester: FocusRequester,
    val focused: MutableState<Boolean>,
    val onFocusChange: (Boolean) -> Unit,
    val flags: Int,
    val enabled: Boolean,
    val textColor: Long
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Example: changed = 16 masks to 16, so the body is skipped while the composer allows it;
        // changed = 80 masks to 80 and the body runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fieldModifier = Modifier.fillMaxSize().padding(16.dp, 12.dp).focusRequester(focusRequester)
            // Uses or rather than ||, so both changed calls run on every pass and the composer's
            // recorded values stay in a fixed order.
            val invalid = composer.changed(focused) or composer.changed(onFocusChange)
            // Remembered focus listener, recreated when the state or callback changes
            var onFocusChanged = composer.rememberedValue()
            if (invalid || onFocusChanged === androidx.compose.runtime.Composer.Empty) {
                onFocusChanged = ChangeHandler(onFocusChange, 0, focused)
                composer.updateRememberedValue(onFocusChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val focusedModifier = fieldModifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
            val style = TextStyle.a(
                HighlightTextKt.textStyleFor(TextRole.PLACEHOLDER, composer),
                textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
            )
            val decorationBox = d0.c_2.b(-627617033, composer, PasswordFieldContent(focused))
            // Example: flags = 0x70 gives (0x70 shr 3) and 0xe = 0xe, which is or-ed with
            // 0x6006030 and the flags bits under 0x1c00.
            L.l_2.b(
                text, NoOpStringCallback, focusedModifier, enabled, true, style, null, null, true, 0, 0,
                null, null, null, null, decorationBox, composer,
                ((flags shr 3) and 0xe) or 0x6006030 or (flags and 0x1c00), 196608, 32448
            )
        }
    }
}
