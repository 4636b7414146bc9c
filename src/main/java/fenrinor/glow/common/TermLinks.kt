package fenrinor.glow.common

import fenrinor.glow.network.NetworkModule

/** The pages of the terms a member agrees to on sign-up, on the app's server. */
object TermLinks {
    enum class Type(val path: String) {
        SERVICE_TERM("terms/service"),
        PRIVACY_TERM("terms/privacy"),
        LOCATION_TERM("terms/location"),
    }

    fun urlOf(type: Type): String = NetworkModule.BASE_URL + type.path
}
