/*
 * The public entry points drop the compiled-form extras and forward to private composables that
 * wrap each field in a FieldCard. Every field remembers its own focused flag, and FieldCard reads
 * that flag to choose the border color. InputField writes the flag from onFocusChanged.
 * SelectField hands the flag to FormTextFieldCard.
 */
package app.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import V.composableCast
import V.inComposer

/**
 * The login screen's fields, in the compiled call form its content uses: a select field (a
 * read-only field whose focus opens a picker) and a text input with a placeholder and a clear
 * icon. The compiled-form calls pass their defaulted arguments as false or null, so those are not read.
 */
object LoginInputs {
    /**
     * Only modifier, text, focusRequester and onFocusChange are forwarded. The three unused values
     * and changed are dropped.
     */
    @JvmStatic
    fun SelectField(
        modifier: Modifier, text: String, focusRequester: FocusRequester, unused1: Boolean, unused2: Boolean,
        unused3: Any?, onFocusChange: (Boolean) -> Unit, composer: Composer, changed: Int,
    ) = inComposer(composer) { SelectField(modifier, text, focusRequester, onFocusChange) }

    /**
     * Only six of the arguments reach the private InputField. changed, changed1 and mask are never
     * read, so nothing encoded in them affects the field.
     */
    @JvmStatic
    fun InputField(
        modifier: Modifier, value: String, onValueChange: (String) -> Unit, focusRequester: FocusRequester,
        placeholder: String, unused1: Boolean, unused2: Boolean, unused3: Any?, unused4: Boolean, unused5: Any?,
        isPassword: Boolean, unused6: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = inComposer(composer) { InputField(modifier, value, onValueChange, focusRequester, placeholder, isPassword) }
}

/**
 * Draws a card with 12 dp rounded corners on the surface color. Its 1 dp border is primary while
 * focused and divider otherwise. Because focused.value is read here, the border recomposes
 * whenever focus changes.
 */
@Composable
private fun FieldCard(modifier: Modifier, focused: MutableState<Boolean>, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        border = BorderStroke(1.dp, if (focused.value) AppColors.primary else AppColors.divider),
        content = content,
    )
}

@Composable
private fun SelectField(modifier: Modifier, text: String, focusRequester: FocusRequester, onFocusChange: (Boolean) -> Unit) {
    // The flag is remembered per call site, so it survives recomposition and each field tracks its
    // own focus.
    val focused = remember { mutableStateOf(false) }
    FieldCard(modifier, focused) {
        // FormTextFieldCard's lambda is invoked directly with the current composer and changed set
        // to 0. The text color is passed as the Color's packed value converted to Long.
        FormTextFieldCard(text, focusRequester, focused, onFocusChange, 0, true, AppColors.textPrimary.value.toLong())
            .invoke(this, currentComposer, 0)
    }
}

@Composable
private fun InputField(
    modifier: Modifier, value: String, onValueChange: (String) -> Unit, focusRequester: FocusRequester,
    placeholder: String, isPassword: Boolean,
) {
    val focused = remember { mutableStateOf(false) }
    FieldCard(modifier, focused) {
        // Password mode switches both the keyboard type and the dot masking; otherwise the field
        // uses the default keyboard and no transformation. The decoration box is rebuilt with the
        // current focus flag, value and placeholder. The 16 dp horizontal and 12 dp vertical
        // padding sit inside the card.
        BasicTextField(
            value,
            onValueChange,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
                .focusRequester(focusRequester).onFocusChanged { focused.value = it.isFocused },
            textStyle = HighlightTextKt.textStyleFor(TextRole.BODY1, currentComposer),
            keyboardOptions = if (isPassword) KeyboardOptions(keyboardType = KeyboardType.Password) else KeyboardOptions.Default,
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            decorationBox = composableCast(
                ErrorTextFieldContent(focused.value, value, placeholder, AppColors.secondaryText.value.toLong(), 0, onValueChange),
            ),
        )
    }
}
