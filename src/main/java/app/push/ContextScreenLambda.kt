/*
 * A two-argument Compose lambda that passes its captured context and content to ScreenHost.show,
 * handing k0_2.c the changed value with its lowest bit set, so 4 becomes 5.
 */
package app.push

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import V.k0_2
import app.locale.ScreenHost
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContextScreenLambda(
    val context: Context,
    val content: ComposableLambda,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        ScreenHost.show(context, content, composer, k0_2.c(changed or 1))
    }
}
