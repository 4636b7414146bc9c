/*
 * Keeps a TitleBlock call's title, click handler and changed flags. invoke ignores its int
 * argument and reruns TitleBlock with those flags, low bit set, through k0_2.c.
 */
package app.ui.card

import androidx.compose.runtime.Composer
import V.k0_2
import kotlin.jvm.internal.Lambda

// Restart scope: recomposes TitleBlock with the captured arguments.
class TitleBlockLambda(
    val text: String,
    val onClick: () -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        val updatedChanged = k0_2.c(changed or 1)
        TitleBlockKt.TitleBlock(text, onClick, composer, updatedChanged)
    }
}
