/*
 * Since every parameter has a default, Kotlin also generates a no-argument constructor on the JVM.
 */
package fenrinor.glow.domain.model.result

data class SignInResult(
    val marketingPopYn: String = "",
    val resultType: Int = 0,
    val accessToken: String = ""
)
