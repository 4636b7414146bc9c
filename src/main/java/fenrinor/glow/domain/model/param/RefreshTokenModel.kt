/*
 * Immutable pair of strings, each empty by default, with value equality and copy.
 */
package fenrinor.glow.domain.model.param

data class RefreshTokenModel(
    val accessToken: String = "",
    val fcmToken: String = ""
)
