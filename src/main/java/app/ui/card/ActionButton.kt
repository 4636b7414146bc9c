/*
 * Draws a single-line, centred text button whose height, side padding, corner radius and text role
 * are all picked from ButtonSize, and whose fill darkens while pressed in place of a ripple. The
 * press state comes from one remembered interaction source that is read here and also handed to
 * Button, so the colour choice follows the button's own touches. The file-level suppression lets
 * the deprecated ripple-theme local be provided.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.card

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.NoRippleTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import V.inComposer

@Composable
fun ActionButton(
    size: ButtonSize,
    modifier: Modifier,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Remembered so the same source survives recomposition; a fresh one each time would lose the
    // pressed state, and Button would report to a source that is no longer collected.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The container darkens while pressed instead of showing a ripple
    val containerColor: Color
    val contentColor: Color
    // Only the container colour follows the press; the label uses the surface colour in both
    // branches.
    if (isPressed) {
        containerColor = AppColors.primaryPressed
        contentColor = AppColors.surface
    } else {
        containerColor = AppColors.primary
        contentColor = AppColors.surface
    }
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // Sizes XL and L share padding, radius and text role, so they differ only in height, 56.dp
        // against 48.dp.
        val buttonModifier = modifier.height(
            when (size) {
                ButtonSize.XL -> 56.dp
                ButtonSize.L -> 48.dp
                ButtonSize.M -> 40.dp
                ButtonSize.S -> 32.dp
            }
        )
        val horizontalPadding = when (size) {
            ButtonSize.XL -> 20.dp
            ButtonSize.L -> 20.dp
            ButtonSize.M -> 16.dp
            ButtonSize.S -> 12.dp
        }
        // With zero vertical padding the height set above alone fixes the button's height; for
        // example, M gives a button 40.dp tall with 16.dp on each side of the label.
        val paddingValues = PaddingValues(
            horizontal = horizontalPadding,
            vertical = 0.dp
        )
        val radius = when (size) {
            ButtonSize.XL -> 12.dp
            ButtonSize.L -> 12.dp
            ButtonSize.M -> 8.dp
            ButtonSize.S -> 6.dp
        }
        val shape = RoundedCornerShape(radius)
        val colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = containerColor,
            disabledContainerColor = containerColor,
            disabledContentColor = containerColor
        )
        Button(
            onClick = { onClick() },
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            contentPadding = paddingValues,
            interactionSource = interactionSource
        ) {
            val variant = when (size) {
                ButtonSize.XL -> TextRole.BUTTON_L
                ButtonSize.L -> TextRole.BUTTON_L
                ButtonSize.M -> TextRole.BUTTON_M
                ButtonSize.S -> TextRole.BUTTON_S
            }
            // The text style is looked up from the size's text role, with the current composer
            // passed in explicitly.
            val style = HighlightTextKt.textStyleFor(variant, currentComposer)
            // Filling the width with centred, one-line, ellipsized text keeps a long label from
            // growing the button, and its colour comes from contentColor rather than from the
            // button colours.
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        }
    }
}

/** The compiled call form of [ActionButton], as the sign-up screen's bottom bar calls it. */
fun ActionButton(
    size: ButtonSize, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean, composer: Composer,
    changed: Int,
) = inComposer(composer) { ActionButton(size, modifier, text, onClick, enabled) }
