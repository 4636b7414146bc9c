/*
 * Suppressing DEPRECATION_ERROR lets the deprecated RippleTheme interface compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A ripple theme that draws no ripple. */

object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    /**
     * All four ripple alphas are zero, so no ripple ever shows.
     */
    @Composable
    override fun rippleAlpha() = RippleAlpha(0f, 0f, 0f, 0f)
}
