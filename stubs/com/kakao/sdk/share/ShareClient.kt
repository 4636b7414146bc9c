// Stand-in for the Kakao SDK's share client, which the registry does not serve: sharing goes
// through the KakaoTalk app, the host's part. Only the members the app calls. Whether KakaoTalk is
// installed is what a run or test sets (not here by default); a share hands the callback the
// intent that opens KakaoTalk's share screen with the template.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

class ShareClient {
    /** Whether the KakaoTalk app is installed; false here. */
    var kakaoTalkInstalled = false

    fun isKakaoTalkSharingAvailable(context: Context): Boolean = kakaoTalkInstalled

    fun shareDefault(
        context: Context,
        defaultTemplate: FeedTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (SharingResult?, Throwable?) -> Unit,
    ) {
        val uri = Uri.Builder().scheme("kakaolink").authority("send")
            .appendQueryParameter("template_json", Gson().toJson(defaultTemplate))
            .build()
        // Ignores serverCallbackArgs and never hands an error, unlike the SDK's share.
        callback(SharingResult(Intent(Intent.ACTION_VIEW, uri), emptyMap(), emptyMap()), null)
    }

    companion object {
        val instance = ShareClient()
    }
}
