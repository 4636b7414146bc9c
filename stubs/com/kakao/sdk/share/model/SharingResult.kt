// Stand-in for the Kakao SDK's sharing result, which the registry does not serve: the intent that
// opens KakaoTalk's share screen, and the messages the template's check left.
package com.kakao.sdk.share.model

import android.content.Intent

data class SharingResult(val intent: Intent, val warningMsg: Map<String, String>, val argumentMsg: Map<String, String>)
