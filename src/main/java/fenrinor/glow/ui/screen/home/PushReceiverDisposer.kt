package fenrinor.glow.ui.screen.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.push.PushReceiver

/**
 * An app lambda (kind 2: the home screen's effect on its lifecycle owner), in the form
 * of compiled-form callers: when the screen leaves, its push receiver stops listening.
 */
class PushReceiverDisposer(private val context: Context, private val kind: Int, private val receiver: PushReceiver) :
    (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * This must be the context the receiver was registered on; unregisterReceiver throws
     * IllegalArgumentException for a receiver it does not hold.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { context.unregisterReceiver(receiver) }
}
