package app.ui.card

import P0.E_2
import V.j_2
import V.k0_2
import h0.h_2
import kotlin.jvm.internal.Lambda

// Restart scope: recomposes HighlightedText with the captured arguments.
class HighlightedTextLambda(
    val modifier: h_2,
    val text: String,
    val highlight: String,
    val textStyle: E_2,
    val highlightStyle: E_2,
    val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    /**
     * Sets bit 0 of the captured flags so the re-invocation counts as forced, and passes every
     * captured argument through unchanged.
     */
    override fun invoke(composer: j_2, ignoredChanged: Int) {
        val updatedChanged = k0_2.c(changed or 1)
        HighlightTextKt.HighlightedText(modifier, text, highlight, textStyle, highlightStyle, composer, updatedChanged)
    }
}
