/*
 * Runs one of four behaviours picked by kind on its captured tuple and record. Kind 0 mirrors
 * ChangeHandler's focus branch with the roles swapped: here record is the Boolean state and tuple
 * is the callback. Kind 1 pushes text into a text input and returns TRUE. Kind 2 consumes a touch
 * event that a pointer source accepts. Any other kind runs a lambda when a sheet is not visible.
 */
package app.ui.card

import app.input.touch.TouchEvent
import ui.editing.ClickEdit
import ui.editing.EditValue
import ui.editing.ReplaceEdit
import ui.focusstate.ChangeEvent
import ui.material.SheetStateHolder
import ui.runtime.MutableValue
import ui.selection.PointerSource
import ui.selection.SelectionTarget
import ui.text.AnnotatedText
import ui.textinput.TextInputState

class MultiActionHandler(
    val tuple: Any?,
    val kind: Int,
    val record: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val n = (value as ChangeEvent).hasFocus()
            val state = record as MutableValue<Boolean>
            state.value = n
            val checked = state.value
            (tuple as (Boolean) -> Unit).invoke(checked)
        }

        1 -> {
            val text = value as AnnotatedText
            val state = tuple as TextInputState
            val inputSession = state.inputSession
            val onValueChange = state.onValueChange
            // With an open input session, the text goes through the edit processor as a ClickEdit
            // followed by ReplaceEdit(text, 1), and the result goes to both the session and
            // onValueChange; handled stays null only when there is no session.
            val handled = inputSession?.let { session ->
                val newValue = state.editProcessor.apply(
                    listOf(
                        ClickEdit(),
                        ReplaceEdit(text, 1)
                    )
                )
                session.update(null, newValue)
                onValueChange.invoke(newValue)
                Unit
            }
            if (handled == null) {
                // Without an input session the text replaces the value with the cursor at its end
                val plainText = text.text
                val length = plainText.length
                onValueChange.invoke(
                    EditValue(
                        4,
                        kotlin.jvm.internal.B_2.c(length, length),
                        plainText
                    )
                )
            }
            java.lang.Boolean.TRUE
        }

        2 -> {
            val draw = value as TouchEvent
            val instance = draw.position
            val target = record as SelectionTarget
            val present = tuple as PointerSource
            if (present.accepts(instance, target)) {
                draw.consume()
            }
            Unit
        }

        else -> {
            val host = tuple as SheetStateHolder
            // The lambda runs only when isVisible() is false; a visible sheet makes this branch a
            // no-op.
            if (!host.isVisible()) {
                val eligible = record as () -> Unit
                eligible.invoke()
            }
            Unit
        }
    }
}
