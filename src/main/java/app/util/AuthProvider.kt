package app.util

/** The ways a member signs in; value is the provider string the server knows. */
enum class AuthProvider(val value: String) {
    /**
     * value is what gets sent, so renaming an entry does not change the provider string.
     */
    Email("email"),
    Kakao("kakao"),
    Google("google"),
    FACEBOOK("facebook"),
}
