package app.web

import android.webkit.WebChromeClient

/** The home WebView's chrome client: the platform's handling of dialogs, titles and windows. */
class HomeWebChromeClient : WebChromeClient()
