/*
 * Emits a search field whose shown text is fixed to label. Focus changes go to a remembered
 * ChangeHandler of kind 0, which writes hasFocus into valueState and then calls changeAction. The
 * decoration is a TextFieldDecorationBox built from the same label and colour, so an empty label
 * makes that box show its fallback placeholder text. Skipping depends on the record int, while the
 * captured changed int supplies the field's change bits.
 */
package app.ui.card

import ui.focusstate.ChangeEvent
import ui.focusstate.InputState
import ui.lambdas.ComposableLambdas
import ui.layout.CardScope
import ui.runtime.MutableValue
import ui.runtime.UiComposer
import ui.text.TextParams
import ui.textinput.TextFields

class SearchTextFieldCard(
    val label: String,
    val interactionSource: InputState,
    val valueState: MutableValue<Boolean>,
    val changeAction: (Boolean) -> Unit,
    val changed: Int,
    val enabled: Boolean,
    val textStyleColor: Long,
) : (CardScope, UiComposer, Int) -> Unit {
    override fun invoke(
        scope: CardScope,
        tuple: UiComposer,
        record: Int,
    ) {
        val composer = tuple
        if (((record and 81) != 16) || !composer.skipping()) {
            val padded = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.e_2.c, 16f, 12f
            )
            val focusRequester = androidx.compose.ui.focus.c_2.a(padded, interactionSource)
            val state = valueState
            val stateChanged = composer.changedInstance(state)
            val onValueChange = changeAction
            val callbacksChanged = stateChanged or composer.changedInstance(onValueChange)
            // The focus handler is remembered until the state or the callback changes
            var onFocusChangedBlock = composer.rememberedValue()
            // An Empty slot means the first composition; the new handler is stored so that later
            // passes get it back from rememberedValue.
            if (callbacksChanged || onFocusChangedBlock === UiComposer.Empty) {
                onFocusChangedBlock = ChangeHandler(onValueChange, 0, state)
                composer.updateRememberedValue(onFocusChangedBlock)
            }
            val onFocusChanged = androidx.compose.ui.focus.a_2.a(
                focusRequester,
                onFocusChangedBlock as (ChangeEvent) -> Unit
            )
            val placeholderStyle = TextStyles.textStyleFor(TextRole.PLACEHOLDER, composer)
            val textParams = TextParams.copy(
                placeholderStyle, textStyleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
            )
            // The decoration is wrapped by ComposableLambdas.create under a fixed key together
            // with this composer. BasicTextField's first flag word is built as ((changed shr 3)
            // and 14) or 0x6006030 or (changed and 7168).
            val decoration = ComposableLambdas.create(
                -950248627,
                composer,
                TextFieldDecorationBox(label, textStyleColor)
            )
            // Edits are dropped by NoOpStringCallback, so the shown text always stays label.
            TextFields.BasicTextField(
                label,
                NoOpStringCallback,
                onFocusChanged,
                enabled,
                true,
                textParams,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                null,
                decoration,
                composer,
                changed shr 3 and 14 or 0x6006030 or (changed and 7168),
                196608,
                32448
            )
        } else {
            // This branch is reached only when record and 81 equals 16 and the composer is
            // skipping.
            composer.skipToGroupEnd()
        }
    }
}
