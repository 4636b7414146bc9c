// The short name of Compose's painterResource (b_2.a(id, composer)).
package L0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import V.fromComposer

object b_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): Painter = fromComposer(composer) { painterResource(id) }
}
