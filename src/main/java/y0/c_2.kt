package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import ui.ScreenHost

/** R8's name of the app's localized screen content (c_2.c = ui.ScreenHost.show). */
object c_2 {
    @JvmStatic
    fun c(context: android.content.Context, content: ComposableLambda, composer: Composer, changed: Int) =
        ScreenHost.show(context, content, composer, changed)
}
