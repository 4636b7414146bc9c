// Stand-in for the Kakao SDK's web sharer client, which the registry does not serve: the page of
// the sharer's host (a setting, for the stand-in's users) with the template as JSON.
package com.kakao.sdk.share

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kakao.sdk.template.model.FeedTemplate

class WebSharerClient {
    /** The web sharer's host. */
    var sharerHost = "sharer.kakao.com"

    fun makeDefaultUrl(defaultTemplate: FeedTemplate): Uri {
        val params = JsonObject()
        params.add("template_object", Gson().toJsonTree(defaultTemplate))
        return Uri.Builder().scheme("https").authority(sharerHost).path("talk/friends/picker/easylink")
            .appendQueryParameter("validation_action", "default")
            .appendQueryParameter("validation_params", params.toString())
            .build()
    }

    companion object {
        val instance = WebSharerClient()
    }
}
