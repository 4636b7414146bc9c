package backend

import android.Manifest
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's outside world in a test: the backend stand-in on a free localhost port, with the app
 * pointed at it; the manifest's Firebase provider created as Android does before the app starts
 * (Robolectric creates no content providers by itself); and a user who allows the permissions the
 * app asks for.
 */
class Backend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer().start()
        System.setProperty("glow.baseUrl", server.baseUrl)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "fenrinor.glow.firebaseinitprovider")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
    }

    override fun after() {
        server.stop()
        System.clearProperty("glow.baseUrl")
    }
}
