// R8's name of foundation's Modifier.background(color, shape) (a_2.a).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}
