package fenrinor.glow.ui.screen.home

import android.webkit.WebView

// Back press handler: forwards the back event to the page loaded in the WebView.
object WebViewBackLambda : () -> Unit {
    /**
     * Does nothing when the held reference is null or already cleared.
     */
    override fun invoke() {
        (A.j_2.r?.get() as WebView?)?.evaluateJavascript("window.receiveBackFromApp()", null)
    }
}
