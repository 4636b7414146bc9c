// Short names of Compose text types: E_2 = TextStyle (E_2.a = its copy with the app's $default
// mask, whose bits follow TextStyle.copy's parameters; a = the span style of a style),
// w_2 = SpanStyle, b_2 = the annotated-string builder (a_2(): r text, d push a style, c pop to an
// index, e build).
package P0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import b1.unpackTextUnit

typealias E_2 = TextStyle
typealias w_2 = SpanStyle

val E_2.a: SpanStyle get() = toSpanStyle()

/** color is a Color, or its packed Long when the mask leaves it at its default. */
fun TextStyle.Companion.a(
    style: TextStyle, color: Any, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: TextDecoration?, lineHeight: Long, unused: Any?, lineHeightStyle: LineHeightStyle?, mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) (color as? Color ?: Color((color as Long).toULong())) else style.color,
        fontSize = if (given(1)) fontSize.unpackTextUnit() else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(7)) letterSpacing.unpackTextUnit() else style.letterSpacing,
        textDecoration = if (given(12)) textDecoration else style.textDecoration,
        lineHeight = if (given(17)) lineHeight.unpackTextUnit() else style.lineHeight,
        lineHeightStyle = if (given(20)) lineHeightStyle else style.lineHeightStyle,
    )
}

object b_2 {
    class a_2 {
        @JvmField val r = StringBuilder()
        // The spans stay in the order they were pushed, so an inner style overrides its outer one.
        private val open = mutableListOf<Int>()
        private val spans = mutableListOf<Triple<SpanStyle, Int, Int>>()

        fun d(style: SpanStyle): Int {
            open += spans.size
            spans += Triple(style, r.length, r.length)
            return open.size - 1
        }

        /**
         * This stub does not check the index; the library's pop(index) throws when index is not
         * below the number of open styles.
         */
        fun c(index: Int) {
            while (open.size > index) {
                val span = open.removeAt(open.size - 1)
                spans[span] = spans[span].copy(third = r.length)
            }
        }

        fun e(): AnnotatedString = AnnotatedString.Builder(r.toString()).apply {
            spans.forEach { (style, start, end) -> addStyle(style, start, end) }
        }.toAnnotatedString()
    }
}

