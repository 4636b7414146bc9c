package fenrinor.glow.common

/** The communities a member can work in; code is the community code the server knows. */
enum class CommunityCode(val code: String) {
    /**
     * The lower-case code is what is sent, so a constant can be renamed without changing it.
     */
    Korea("kr"),
    China("cn"),
    Japan("jp"),
}
