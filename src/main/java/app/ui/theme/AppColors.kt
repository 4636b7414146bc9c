/*
 * Fixed ARGB colour constants shared by the Compose screens; the 0xFF alpha makes every colour
 * fully opaque.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours. */
object AppColors {
    val primary = Color(0xFF5B3FD6)
    val primaryPressed = Color(0xFF3F2A9E)
    val surface = Color(0xFFFFFFFF)
    val background = Color(0xFFFFFFFF)
    val headerBackground = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFF1E1E1E)
    val secondaryText = Color(0xFF8A8A8A)
    val textDisabled = Color(0xFFBDBDBD)
    val error = Color(0xFFD93025)
    /**
     * This aliases error, so changing error also changes textError.
     */
    val textError = error
    val link = Color(0xFF5B3FD6)
    val divider = Color(0xFFE3E3E3)
    val lightDivider = Color(0xFFF2F2F2)
}
