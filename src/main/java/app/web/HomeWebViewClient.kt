package app.web

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/** Keeps the home screen's loading flag while a page loads in the WebView. */
class HomeWebViewClient(private val context: Context, private val loading: MutableState<Boolean>) : WebViewClient() {
    /**
     * The flag is Compose state, so writing it here recomposes whatever reads it.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading.value = true
    }

    /**
     * Cleared on every finish, so the flag stays false once the last page has loaded.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }
}
