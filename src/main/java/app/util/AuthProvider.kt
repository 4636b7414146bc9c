package app.util

/** The ways a member signs in; value is the provider string the server knows. */
enum class AuthProvider(val value: String) {
    Email("email"),
    Kakao("kakao"),
    Google("google"),
    FACEBOOK("facebook"),
    ;

    /** The provider string, as the sign-up form compares it with the state's provider. */
    val id: String get() = value

    companion object {
        /**
         * The provider whose own sign-up already collects the service, privacy and location
         * consents: the sign-up form hides its agreements, and the submit ticks them.
         */
        val Linked = Kakao
    }

    /** The provider that signs in with a password, whose sign-up checks one. */
    object ProviderType {
        val ProviderKind = Email.value
    }

    /** The provider whose consents are given before the sign-up form ([Linked]). */
    object PresetConsentType {
        val PresetConsentKind = Linked.value
    }
}
