package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's text base and its font family per script. The app bundles no fonts of its own here, so
 * every family is the platform's default, which covers these scripts.
 */
object AppFonts {
    /**
     * The base style sets only the text colour.
     */
    val baseStyle = TextStyle(color = AppColors.textPrimary)
    val defaultFamily: FontFamily = FontFamily.Default
    /**
     * Each script has its own value, so one family can change without affecting the others.
     */
    val koreanFamily: FontFamily = FontFamily.Default
    val extendedFamily: FontFamily = FontFamily.Default
    val khmerFamily: FontFamily = FontFamily.Default
    val burmeseFamily: FontFamily = FontFamily.Default
    val sinhalaFamily: FontFamily = FontFamily.Default
    val bengaliFamily: FontFamily = FontFamily.Default
}
