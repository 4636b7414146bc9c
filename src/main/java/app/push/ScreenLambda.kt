/*
 * A Compose lambda that runs its captured content, unless the second argument masked with 11
 * equals 2 while the composer is skipping.
 */
package app.push

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ScreenLambda(val content: ComposableLambda, val changed: Int) :
        Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // For changed = 16, shifting right by 3 gives 2, and 2 and 14 gives 2.
            content.invoke(composer, (changed shr 3) and 14 or 0)
        }
    }
}
