package fenrinor.glow.ui.screen.home

import app.holder.WebViewHolder

// Back press handler: forwards the back event to the page loaded in the WebView.
object WebViewBackLambda : () -> Unit {
    /**
     * Does nothing when the held reference is null or already cleared.
     */
    override fun invoke() {
        WebViewHolder.webViewRef?.get()?.evaluateJavascript("window.receiveBackFromApp()", null)
    }
}
