// The short name of foundation's Image (T_2.a: painter, modifier, alignment, content scale, alpha,
// color filter); a null or zero argument keeps Image's default.
package z

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import V.inComposer

object T_2 {
    @JvmStatic
    fun a(
        painter: Painter, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int,
    ) = inComposer(composer) {
        // Alpha 0 becomes opaque; Image itself draws nothing at 0.
        Image(
            painter, null, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (alpha == 0f) DefaultAlpha else alpha, colorFilter,
        )
    }
}
