package backend

import android.Manifest
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.holder.WebViewHolder
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.user.UserApiClient
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/**
 * The app's outside world in a test: the backend stand-in on a free localhost port, with the app
 * pointed at it; the manifest's Firebase and Facebook providers created as Android does before the app starts
 * (Robolectric creates no content providers by itself); and a user who allows the permissions the
 * app asks for.
 */
class Backend : ExternalResource() {
    lateinit var server: BackendServer

    /**
     * Order matters: the server and its URL must be in place before anything in the app can make a
     * request.
     */
    override fun before() {
        server = BackendServer().start()
        // Read by the app as its base URL; cleared in after so the next test points at its own
        // port.
        System.setProperty("glow.baseUrl", server.baseUrl)
        // The authorities are the ones the manifest gives these providers.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "fenrinor.glow.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "fenrinor.glow.FacebookInitProvider")
        // Runs before any Compose content of this test exists, so its first frame is asked of this
        // test's Choreographer.
        freshComposeDispatcher()
        // A freshly started app has no home WebView yet, and KakaoTalk is not installed.
        WebViewHolder.webViewRef = null
        ShareClient.instance.kakaoTalkInstalled = false
        UserApiClient.instance.kakaoTalkInstalled = false
        // Granted up front so no system permission prompt stops a flow; location is not granted,
        // and tests that need it grant it themselves.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
    }

    /**
     * Compose's main dispatcher is made once per JVM, with the Choreographer of the first test,
     * and keeps the frame and the callback it had asked for when Robolectric dropped them with
     * that test's state: a later test's effects and frames would wait for them for good. It gets
     * this test's Choreographer and nothing pending, as in a freshly started app.
     */
    private fun freshComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Fields are looked up by name, so renaming any of them in Compose makes getDeclaredField
        // throw NoSuchFieldException.
        fun set(owner: Any, name: String, value: Any) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set(dispatcher, "choreographer", Choreographer.getInstance())
        set(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        set(dispatcher, "toRunTrampolined", ArrayDeque<Runnable>())
        set(dispatcher, "toRunOnFrame", mutableListOf<Choreographer.FrameCallback>())
    }

    override fun after() {
        // Stopping frees the port; every test starts its own server.
        server.stop()
        System.clearProperty("glow.baseUrl")
    }
}
