// Stand-in for the Kakao SDK's OAuth token (see com.kakao.sdk.user.UserApiClient).
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
