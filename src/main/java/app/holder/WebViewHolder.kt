package app.holder

import android.webkit.WebView
import java.lang.ref.WeakReference

/** The home screen's one WebView, kept across recompositions and cleared on logout. */
object WebViewHolder {
    /**
     * Weak, so the holder never keeps a discarded WebView alive. It is null until set.
     */
    var webViewRef: WeakReference<WebView>? = null
}
