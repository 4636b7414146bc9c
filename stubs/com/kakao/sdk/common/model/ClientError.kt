// Stand-in for the Kakao SDK's client-side error (see com.kakao.sdk.user.UserApiClient).
package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, TokenNotFound }

class ClientError(val reason: ClientErrorCause) : Exception(reason.name)
