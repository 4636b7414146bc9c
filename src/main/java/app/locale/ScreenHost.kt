package app.locale

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalContext
import app.push.ContextScreenLambda
import app.push.ScreenLambda
import V.composableCast
import V.inComposer

/**
 * A screen's content in the localized context (its strings and images in the app's language), in
 * the call form of compiled-form callers; ContextScreenLambda composes it again with the same arguments.
 */
object ScreenHost {
    @JvmStatic
    fun show(context: Context, content: ComposableLambda, composer: Composer, changed: Int) {
        // This fixed key identifies the restart group across recompositions. Changing it discards
        // the state remembered inside the group.
        val restartComposer = composer.startRestartGroup(-1151405366)
        inComposer(restartComposer) {
            CompositionLocalProvider(
                LocalContext provides context,
                content = composableCast<@Composable () -> Unit>(ScreenLambda(content, changed)),
            )
        }
        // The result is null when the group read no state. Otherwise ContextScreenLambda
        // recomposes it with the same context, content and changed.
        restartComposer.endRestartGroup()?.updateScope(composableCast(ContextScreenLambda(context, content, changed)))
    }
}
