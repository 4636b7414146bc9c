package app.util

import fenrinor.glow.network.NetworkModule

/**
 * The web pages the home screen shows. A run or test points them at a server with the system
 * property `glow.webUrl`; by default they are served beside the API, under web/.
 */
object Urls {
    /**
     * HOME's empty path makes its URL the web base itself.
     */
    enum class Type(val path: String) { HOME(""), RECEIVE("receive") }

    fun getUrl(type: Type): String =
        (System.getProperty("glow.webUrl") ?: "${NetworkModule.BASE_URL}web/") + type.path
}
