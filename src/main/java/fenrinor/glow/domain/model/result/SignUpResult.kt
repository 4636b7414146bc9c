/*
 * As a data class, two results with equal fields compare equal and share a hashCode.
 */
package fenrinor.glow.domain.model.result

data class SignUpResult(
    val marketingPopYn: String = "",
    val resultType: Int = 0,
    val accessToken: String = ""
)
