/*
 * Shows a 24.dp checkbox image with a label of up to three lines beside it and keeps no state of
 * its own: the caller passes checked and receives the toggled value through onCheckedChange. Only
 * the image responds to clicks; the label does not.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import fenrinor.glow.R
import app.ui.theme.AppColors

@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    isError: Boolean = false,
    text: String,
    textStyle: TextStyle,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
    ) {
        // A click reports the opposite of checked, and the image changes only once the caller
        // recomposes with the new value.
        Image(
            painter = painterResource(
                if (checked) {
                    // A checked box shows the disabled drawable when not enabled, while an
                    // unchecked box shows the default drawable whatever enabled is.
                    if (enabled) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_disabled
                } else {
                    R.drawable.ic_checkbox_default
                }
            ),
            contentDescription = null,
            // Clickable without ripple indication
            modifier = Modifier
                .size(24.dp)
                .composed {
                    // A disabled box ignores clicks.
                    clickable(
                        enabled = enabled,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCheckedChange(!checked) }
                }
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            maxLines = 3,
            style = textStyle.copy(
                color = if (enabled) {
                    // The error colour applies only while enabled; a disabled box always uses the
                    // disabled text colour, even with isError set.
                    if (isError) AppColors.textError else AppColors.textPrimary
                } else {
                    AppColors.textDisabled
                }
            )
        )
    }
}
