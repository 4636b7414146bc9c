/*
 * Same fields as SignInResult, SignUpResult and RefreshTokenResult; each defaults to empty or
 * zero.
 */
package fenrinor.glow.domain.model.result

data class ReSignUpResult(
    val marketingPopYn: String = "",
    val resultType: Int = 0,
    val accessToken: String = ""
)
