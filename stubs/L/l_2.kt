// The short name of foundation's BasicTextField(String, ...) (l_2.b), with its $default mask (a set
// bit keeps that parameter's default); decorationBox is the compiled-form
// `(innerTextField, Composer, Int)` form of the composable decoration box.
package L

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import V.composableCast
import V.inComposer

object l_2 {
    @JvmStatic
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: Any?,
        interactionSource: Any?, cursorBrush: Any?, decorationBox: Any, composer: Composer, changed: Int,
        changed1: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val box: @Composable (@Composable () -> Unit) -> Unit = composableCast(decorationBox)
        inComposer(composer) {
            // onTextLayout, interactionSource and cursorBrush are dropped, unlike BasicTextField,
            // which uses them; enabled and readOnly are passed as given, whatever the mask says.
            BasicTextField(
                value, onValueChange, modifier, enabled, readOnly, textStyle ?: TextStyle.Default,
                keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, singleLine,
                maxLines = if (given(9)) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
                minLines = if (given(10)) minLines else 1,
                visualTransformation = if (given(11)) visualTransformation ?: VisualTransformation.None else VisualTransformation.None,
                decorationBox = box,
            )
        }
    }
}
