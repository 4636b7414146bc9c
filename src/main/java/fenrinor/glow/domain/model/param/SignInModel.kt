/*
 * Immutable holder of five strings, each empty by default, with fields matching ReSignUpModel.
 */
package fenrinor.glow.domain.model.param

data class SignInModel(
    val provider: String = "",
    val email: String = "",
    val password: String = "",
    val fcmToken: String = "",
    val languageCode: String = ""
)
