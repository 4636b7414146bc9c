// Stand-in for the Kakao SDK's user API, which the registry does not serve: a Kakao login needs
// the KakaoTalk app or a Kakao account, the host's part. Only the members the app calls. A run or
// test sets what the next login and the profile request return; without one the login is cancelled.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient {
    /** Whether the KakaoTalk app is installed; false here. */
    var kakaoTalkInstalled = false

    /** What the next login hands its callback: a token, or an error. */
    var loginResult: Result<OAuthToken> = Result.failure(ClientError(ClientErrorCause.Cancelled))

    /** The signed-in account's profile, for me(). */
    var user: User? = null

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = kakaoTalkInstalled

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) = login(callback)

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) = login(callback)

    /**
     * Needs only a set user and a successful loginResult, where the SDK's me() needs a stored
     * token.
     */
    fun me(callback: (User?, Throwable?) -> Unit) {
        val current = user
        if (current != null && loginResult.isSuccess) {
            callback(current, null)
        } else {
            callback(null, ClientError(ClientErrorCause.TokenNotFound))
        }
    }

    private fun login(callback: (OAuthToken?, Throwable?) -> Unit) =
        loginResult.fold({ callback(it, null) }, { callback(null, it) })

    companion object {
        val instance = UserApiClient()
    }
}
