/*
 * Draws the sign-up form's input fields from plain parameters: each field is a bordered card
 * holding its content, with an optional one-line message below it. The card border takes the error
 * colour when isError is set. The message shows the error text in preference to the success text,
 * or nothing when neither flag holds. Text and select fields share the same padding and text role,
 * so rows line up; the date field reuses the select field. The fields keep no state of their own:
 * the value and the focus come from the caller, and edits and taps go back through callbacks.
 */
package fenrinor.glow.ui.screen.signup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.card.HighlightTextKt
import app.ui.card.TextRole
import app.ui.theme.AppColors

/**
 * The sign-up form's fields: a text input, a select field and a date field (read-only fields that
 * open their picker on a tap), the linked account of a social sign-up, and the message under a
 * field: its error, or its success.
 */
@Composable
fun textStyleOf(role: TextRole): TextStyle = HighlightTextKt.textStyleFor(role, currentComposer)

/**
 * A single-line editable field. The caller owns the text, so a keystroke reaches onValueChange and
 * appears only once the caller passes the new value back. isValid maps to enabled, so false stops
 * the user from editing. isPassword switches the keyboard type and the masking together.
 */
@Composable
fun showTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    focus: FocusRequester,
    placeholder: String,
    isValid: Boolean = true,
    isError: Boolean = false,
    errorMessage: String = "",
    isPassword: Boolean = false,
    isSuccess: Boolean = false,
    successMessage: String = "",
) {
    Column(modifier) {
        FieldCard(isError) {
            // The decoration box draws the placeholder beneath the inner text only while value is
            // empty; once "a" is typed, the placeholder is gone.
            BasicTextField(
                value,
                onValueChange,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).focusRequester(focus),
                enabled = isValid,
                textStyle = textStyleOf(TextRole.BODY1),
                keyboardOptions = if (isPassword) KeyboardOptions(keyboardType = KeyboardType.Password) else KeyboardOptions.Default,
                singleLine = true,
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                decorationBox = { innerTextField ->
                    if (value.isEmpty()) Text(placeholder, color = AppColors.secondaryText, style = textStyleOf(TextRole.BODY1))
                    innerTextField()
                },
            )
        }
        // If isError and isSuccess are both true, only the error message shows.
        FieldMessage(isError, errorMessage, isSuccess, successMessage)
    }
}

/**
 * The text cannot be edited here: the whole card is clickable and calls onClick, which leaves any
 * picker to the caller. An empty value shows the placeholder in the secondary colour, and any
 * other value shows in the primary text colour.
 */
@Composable
fun showSelectField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    focus: FocusRequester,
    isError: Boolean = false,
    errorMessage: String = "",
    onClick: () -> Unit,
) {
    Column(modifier) {
        FieldCard(isError, Modifier.clickable(onClick = onClick)) {
            Text(
                value.ifEmpty { placeholder },
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                color = if (value.isEmpty()) AppColors.secondaryText else AppColors.textPrimary,
                style = textStyleOf(TextRole.BODY1),
            )
        }
        // Select fields have no success state, so false and an empty success message are always
        // passed.
        FieldMessage(isError, errorMessage, false, "")
    }
}

/** A select field for a date; the form passes its error and success flags as false and no message. */
@Composable
fun showDateField(
    modifier: Modifier,
    value: String,
    focus: FocusRequester,
    isError: Boolean,
    isSuccess: Boolean,
    errorMessage: String?,
    onClick: () -> Unit,
) = showSelectField(modifier, value, "", focus, isError, errorMessage ?: "", onClick)

/**
 * Shows the linked email read-only, in the secondary colour, on a card with the normal border and
 * no message below.
 */
@Composable
fun showLinkedAccount(modifier: Modifier, provider: String, email: String) {
    FieldCard(false, modifier) {
        Text(
            email,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.secondaryText,
            style = textStyleOf(TextRole.BODY1),
        )
    }
}

/** The birth-date picker (BirthDatePicker.show), as source code calls it. */
@Composable
fun DatePickerSheet(date: String, onDismiss: () -> Unit, onDateSelected: (String) -> Unit) =
    BirthDatePicker.show(date, onDismiss, { onDateSelected(it as String) }, currentComposer, 0)

/**
 * Wraps field content in a full-width card with 12 dp corners and a 1 dp border, in the error
 * colour when isError is set and the divider colour otherwise. A passed modifier, such as the
 * select field's click handler, is applied before the width.
 */
@Composable
private fun FieldCard(isError: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(
        modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        border = BorderStroke(1.dp, if (isError) AppColors.error else AppColors.divider),
    ) { content() }
}

@Composable
private fun FieldMessage(isError: Boolean, errorMessage: String, isSuccess: Boolean, successMessage: String) {
    // The when picks the message and its colour; the else branch returns from the composable, so
    // nothing is drawn below the field.
    val (message, color) = when {
        isError -> errorMessage to AppColors.textError
        isSuccess -> successMessage to AppColors.primary
        else -> return
    }
    Text(message, Modifier.padding(start = 4.dp, top = 6.dp), color = color, style = textStyleOf(TextRole.CAPTION))
}
