/*
 * Describes one nation entry with its name, alpha codes and region strings; every field has a
 * default.
 */
package fenrinor.glow.domain.model.result

data class CommonNationCodesResult(
    val idx: Int = 0,
    val name: String = "",
    val alpha2: String = "",
    val alpha3: String = "",
    val region: String = "",
    val subRegion: String = "",
    val delYn: String = ""
)
