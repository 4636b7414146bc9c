/*
 * Holds version strings for each platform plus a flag; every field has a default.
 */
package fenrinor.glow.domain.model.result

data class AppInfoResult(
    val idx: Int = 0,
    val version: String = "",
    val minVersion: String = "",
    val iosVersion: String = "",
    val iosMinVersion: String = "",
    val delYn: String = "",
    val string: String = ""
)
