// Short names of Compose text-style values: f_2(alignment, trim) = LineHeightStyle (f_2.a_2.a =
// Trim.FirstLineTop), i_2.c = TextDecoration.Underline, h_2(value) = the TextAlign of that value.
package a1

import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

fun f_2(topRatio: Float, trim: LineHeightStyle.Trim) = LineHeightStyle(LineHeightStyle.Alignment(topRatio), trim)

object f_2 {
    object a_2 {
        val a = LineHeightStyle.Trim.FirstLineTop
    }
}

object i_2 {
    @JvmField val c = TextDecoration.Underline
}

fun h_2(value: Int): TextAlign = listOf(
    TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End,
)[value - 1]
