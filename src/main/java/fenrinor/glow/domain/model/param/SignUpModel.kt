/*
 * Holds sign-up fields, including the Yn flags, all as strings; every field has a default, so
 * callers can set only the ones they need by name.
 */
package fenrinor.glow.domain.model.param

data class SignUpModel(
    val provider: String  = "",
    val id: String = "",
    val email: String = "",
    val password: String = "",
    val name: String = "",
    val nickname: String = "",
    val communityCode: String = "",
    val nationCode: String = "",
    val languageCode: String = "",
    val gender: String = "",
    val birthDate: String = "",
    val referralCode: String = "",
    val picture: String = "",
    val fcmToken: String = "",
    val emailYn: String = "",
    val pushYn: String = "",
    val locationAgreeYn: String = ""
)
