// The short name of Compose UI's AndroidView(factory, modifier, update) (a_2.b).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import V.inComposer

object a_2 {
    @JvmStatic
    fun <T : View> b(factory: (Context) -> T, modifier: Modifier, update: ((T) -> Unit)?, composer: Composer, changed: Int) =
        inComposer(composer) { AndroidView(factory, modifier, update ?: {}) }
}
