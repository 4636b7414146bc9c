// R8's name of Compose's RectangleShape (N_2.a).
package o0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object N_2 {
    @JvmField val a: Shape = RectangleShape
}
