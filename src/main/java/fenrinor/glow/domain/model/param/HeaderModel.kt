/*
 * Immutable holder of four strings, each empty by default, so callers may pass any subset by name.
 */
package fenrinor.glow.domain.model.param

data class HeaderModel(
    val acceptLanguage: String = "",
    val communityCode: String = "",
    val nationCode: String = "",
    val languageCode: String = ""
)
