/*
 * Calls LoginInputs.showTextField again with the captured arguments and the composer, ignoring the
 * record int. The captured changed has bit 1 set before ChangedFlags.update, so changed = 6
 * becomes 7.
 */
package app.ui.card

import ui.core.UiModifier
import ui.focusstate.InputState
import ui.runtime.ChangedFlags
import ui.runtime.UiComposer

class TextFieldWrapper(
    val modifier: UiModifier,
    val label: String,
    val interactionSource: InputState,
    val enabled: Boolean,
    val singleLine: Boolean,
    val supportingText: String,
    val onValueChange: (Boolean) -> Unit,
    val changed: Int,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(tuple: UiComposer, record: Int) {
        val composer = tuple
        LoginInputs.showTextField(
            modifier,
            label,
            interactionSource,
            enabled,
            singleLine,
            supportingText,
            onValueChange,
            composer,
            ChangedFlags.update(changed or 1)
        )
    }
}
