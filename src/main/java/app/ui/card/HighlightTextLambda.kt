package app.ui.card

import V.j_2
import V.k0_2
import h0.h_2
import kotlin.jvm.internal.Lambda

// Restart scope: recomposes the simple highlighted text with the captured arguments.
class HighlightTextLambda(
    val modifier: h_2,
    val text: String,
    val highlight: String,
    val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    /**
     * Sets bit 0 of the captured flags before re-invoking, so the recomposition is marked as
     * forced; the incoming flag argument is ignored.
     */
    override fun invoke(composer: j_2, ignoredChanged: Int) {
        val updatedChanged = k0_2.c(changed or 1)
        SimpleHighlightTextKt.SimpleHighlightedText(modifier, text, highlight, composer, updatedChanged)
    }
}
