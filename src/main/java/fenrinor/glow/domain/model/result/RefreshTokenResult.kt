/*
 * Holds marketingPopYn, resultType and accessToken, each defaulting to empty or zero.
 */
package fenrinor.glow.domain.model.result

data class RefreshTokenResult(
    val marketingPopYn: String = "",
    val resultType: Int = 0,
    val accessToken: String = ""
)
