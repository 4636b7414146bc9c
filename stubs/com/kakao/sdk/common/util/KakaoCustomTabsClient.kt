// Stand-in for the Kakao SDK's Custom Tabs opener, which the registry does not serve: it hands on
// to androidx.browser. A page opens in a browser that offers a Custom Tabs service; with none
// installed it throws UnsupportedOperationException, as its callers expect.
package com.kakao.sdk.common.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

object KakaoCustomTabsClient {
    fun openWithDefault(context: Context, uri: Uri) {
        val browser = CustomTabsClient.getPackageName(context, null)
            ?: throw UnsupportedOperationException("no browser with a Custom Tabs service")
        CustomTabsIntent.Builder().build().apply { intent.setPackage(browser) }.launchUrl(context, uri)
    }
}
