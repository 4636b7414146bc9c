/*
 * Exposes postMessage to page JavaScript. Each message is logged and then forwarded, with the
 * context, as a ReceiveWebEvent.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.webkit.JavascriptInterface
import app.nav.HomeEventHandler
import app.util.DebugLog

class JavascriptBridge(private val eventSink: HomeEventHandler, private val context: Context) {
    /**
     * Only methods with this annotation are callable from page script.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        DebugLog.logError(message)
        eventSink(HomeEvent.ReceiveWebEvent(context, message))
    }
}
