package backend

import org.junit.rules.ExternalResource

/** Starts the backend stand-in on a free localhost port and points the app at it. */
class Backend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer().start()
        System.setProperty("glow.baseUrl", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("glow.baseUrl")
    }
}
