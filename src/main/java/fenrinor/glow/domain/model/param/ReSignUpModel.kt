/*
 * Immutable holder of five strings, each empty unless passed, with the same fields as SignInModel.
 */
package fenrinor.glow.domain.model.param

data class ReSignUpModel(
    val provider: String = "",
    val email: String = "",
    val password: String = "",
    val fcmToken: String = "",
    val languageCode: String = ""
)
