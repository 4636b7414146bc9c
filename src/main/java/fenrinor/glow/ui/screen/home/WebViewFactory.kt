/*
 * Supplies the home WebView. It reuses the instance held weakly in WebViewHolder while that
 * instance is alive. Otherwise it builds and configures a new view, loads the home URL, attaches
 * the chrome client, the JavaScript bridge and the page client, and stores the view in the holder.
 * A non-empty url is forwarded as ReceiveWebUrl only when a new view is built.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.holder.WebViewHolder
import app.nav.HomeEventHandler
import app.util.Urls
import app.web.HomeWebChromeClient
import app.web.HomeWebViewClient
import java.lang.ref.WeakReference

class WebViewFactory(private val context: Context, private val onEvent: HomeEventHandler, private val loading: MutableState<Boolean>, private val url: String) : (Context) -> WebView {
    override fun invoke(p1: Context) : WebView {
        // A live held view is returned as it is, with no reconfiguration, no URL load and no
        // event.
        return if (WebViewHolder.webViewRef?.get() != null) {
            WebViewHolder.webViewRef!!.get()!!
        } else {
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.WHITE)
                settings.apply {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    builtInZoomControls = true
                    setSupportZoom(false)
                    textZoom = 100
                    allowFileAccess = true
                    defaultTextEncodingName = "UTF-8"
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setSupportMultipleWindows(true)
                }
                // The home URL is always loaded first. A non-empty url from the constructor is
                // passed on separately as an event below.
                loadUrl(Urls.getUrl(Urls.Type.HOME))
                webChromeClient = HomeWebChromeClient()
                // Page script reaches JavascriptBridge.postMessage through the global object with
                // this name.
                addJavascriptInterface(JavascriptBridge(onEvent, context), "ReactNativeWebView")
                // The page client receives the loading state, so page loads can update it.
                webViewClient = HomeWebViewClient(context, loading)
                // The holder keeps only a weak reference, so the view can be collected once
                // nothing else holds it. EffectCollector loads URLs and runs script through this
                // reference, and it clears the reference when navigating to login.
                WebViewHolder.webViewRef = WeakReference(this)
                // An empty url sends no event.
                if (this@WebViewFactory.url.isNotEmpty()) {
                    onEvent(HomeEvent.ReceiveWebUrl(this@WebViewFactory.url))
                }
            }
        }
    }
}
