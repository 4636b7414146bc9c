/*
 * Holds the arguments of one HighlightedText call. invoke ignores the int it receives and reruns
 * HighlightedText on the given composer, using the stored changed flags with the low bit set,
 * passed through k0_2.c.
 */
package app.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import V.k0_2
import kotlin.jvm.internal.Lambda

// Restart scope: recomposes HighlightedText with the captured arguments.
class HighlightedTextLambda(
    val modifier: Modifier,
    val text: String,
    val highlight: String,
    val textStyle: TextStyle,
    val highlightStyle: TextStyle,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        val updatedChanged = k0_2.c(changed or 1)
        HighlightTextKt.HighlightedText(modifier, text, highlight, textStyle, highlightStyle, composer, updatedChanged)
    }
}
