// Stand-in for the Kakao SDK's user profile (see com.kakao.sdk.user.UserApiClient), with the
// getters under their short names in the app (User: a id, b kakaoAccount; Account: a birthday
// MMDD, b birthyear, c email, d gender, e name, h profile; Profile: a nickname).
package com.kakao.sdk.user.model

enum class Gender { MALE, FEMALE }

data class Profile(val nickname: String? = null)

data class Account(
    val email: String? = null,
    val name: String? = null,
    val profile: Profile? = null,
    val gender: Gender? = null,
    val birthday: String? = null,
    val birthyear: String? = null,
)

data class User(val id: Long? = null, val kakaoAccount: Account? = null)

fun User.a() = id
fun User.b() = kakaoAccount
fun Account.a() = birthday
fun Account.b() = birthyear
fun Account.c() = email
fun Account.d() = gender
fun Account.e() = name
fun Account.h() = profile
fun Profile.a() = nickname
