package fenrinor.glow.ui.screen.home

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.nav.HomeEventHandler
import app.push.PushReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's start: the state takes the stored token, the badge asks the server for new
 * notifications, and the push receiver listens for a notification's url and new pushes until the
 * screen leaves (PushReceiverDisposer).
 */
class HomeInitEffect(
    private val context: Context,
    private val callbacks: PushReceiver,
    private val onEvent: HomeEventHandler,
    private val state: HomeState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Init is sent only while state.init is set. The notification check runs every time the
        // effect starts.
        if (state.init) onEvent(HomeEvent.Init)
        onEvent(HomeEvent.CheckMyNotificationNew)
        val filter = IntentFilter().apply {
            addAction("RECEIVE_URL")
            addAction("RECEIVE_PUSH")
        }
        // Not exported, so only broadcasts from this app reach the receiver. It stays registered
        // until PushReceiverDisposer removes it.
        ContextCompat.registerReceiver(context, callbacks, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
