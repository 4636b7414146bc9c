/*
 * Logs in through the UI before each test, then acts as the page by calling the JavascriptBridge
 * the app registered on the WebView. It checks the intents started, the view model's state, the
 * stored preferences and the last JavaScript the app evaluated. Private fields are read by
 * reflection to reach the bridge's event handler and, through it, the home view model. The host's
 * side, such as camera, location and permission answers, is played through the activity's shadow
 * or by calling listeners directly.
 */
package fenrinor.glow.ui.screen.home

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.webkit.WebView
import app.holder.WebViewHolder
import app.nav.AppComponent
import app.nav.HomeEventHandler
import app.util.Urls
import backend.Backend
import backend.Screen
import backend.Screen.click
import backend.Screen.shows
import backend.Screen.type
import backend.Screen.waitFor
import backend.idleUntil
import com.kakao.sdk.share.ShareClient
import fenrinor.glow.MainApplication
import fenrinor.glow.R
import fenrinor.glow.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The home screen, reached by logging in: its page, each family of bridge messages, and back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val prefs get() = (app.generatedComponent() as AppComponent).prefRepositoryProvider.get()
    private lateinit var activity: MainActivity
    private lateinit var webView: WebView

    @Before
    fun logIn() {
        // Two new notifications for this account give home a notice badge to set.
        val account = backend.server.register("email", "a@glow.test", "secret")
        backend.server.newNotifications[account.idx] = 2
        activity = Screen.launch()
        waitFor { shows("Log in") }
        type(0, "a@glow.test")
        type(1, "secret")
        click("Log in")
        // Home is up once the WebView is registered; the field keeps it for the tests.
        waitFor { WebViewHolder.webViewRef?.get() != null }
        webView = WebViewHolder.webViewRef!!.get()!!
    }

    /** The page's part: a message through the interface the app registered. */
    private fun post(message: String) =
        (shadowOf(webView).getJavascriptInterface("ReactNativeWebView") as JavascriptBridge).postMessage(message)

    /**
     * Empty when nothing has been evaluated yet, so comparisons inside waitFor never meet null.
     */
    private val script get() = shadowOf(webView).lastEvaluatedJavascript ?: ""

    /**
     * Reads a private field by reflection; a renamed field fails with NoSuchFieldException.
     */
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** The bridge's event handler, which the screen's dialogs use too. */
    private fun handler() = field(shadowOf(webView).getJavascriptInterface("ReactNativeWebView"), "eventSink") as HomeEventHandler

    /** The home view model, which the bridge's event handler holds. */
    private fun viewModel() = field(handler(), "viewModel") as HomeViewModel

    private fun state() = viewModel().container.stateFlow.value

    private fun started(): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so each call sees the next start in
        // order.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun homeLoadsThePageAndHandsItTheTokenAndTheNoticeBadge() {
        assertEquals(Urls.getUrl(Urls.Type.HOME), shadowOf(webView).lastLoadedUrl)
        // HOME is the server's base url plus "web/".
        assertEquals(backend.server.baseUrl + "web/", shadowOf(webView).lastLoadedUrl)
        waitFor { state().setNotice }
        post("""{"type":"pageMount"}""")
        // On pageMount the app evaluates receiveTokenFromApp with the stored access token as a
        // quoted string.
        waitFor { script == "window.receiveTokenFromApp(\"${prefs.accessToken}\")" }
    }

    @Test
    fun aLinkOpensInACustomTabOrInTheBrowser() {
        post("""{"type":"bridgeTargetBlank","data":{"type":"inApp","link":"https://example.org/in"}}""")
        val tab = started()
        assertEquals(Uri.parse("https://example.org/in"), tab.data)
        // An inApp link opens in a Custom Tab, which carries the session extra; a blank link is a
        // plain VIEW intent without it.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        post("""{"type":"bridgeTargetBlank","data":{"type":"blank","link":"https://example.org/out"}}""")
        val browser = started()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://example.org/out"), browser.data)
        assertTrue(!browser.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun thePageSwitchesAndHidesTheTabBar() {
        post("""{"type":"bridgeTabBarIndex","index":2}""")
        // Tab index and hiding arrive as state changes on the view model.
        waitFor { state().activeIndex == 2 }
        post("""{"type":"hiddenTabBar","data":true}""")
        waitFor { state().bottomBarHidden }
    }

    @Test
    fun aReferralCodeIsSharedThroughKakaoTalk() {
        ShareClient.instance.kakaoTalkInstalled = true
        post("""{"type":"BridgeReferralCode","data":"GLOW1"}""")
        val share = started()
        // With KakaoTalk reported installed, sharing starts a kakaolink intent whose template_json
        // carries the referral code.
        assertEquals("kakaolink", share.data!!.scheme)
        assertTrue(share.data!!.getQueryParameter("template_json")!!.contains("\"referralCode\":\"GLOW1\""))
    }

    @Test
    fun withoutKakaoTalkTheWebSharerOpensOnce() {
        // A browser whose Custom Tabs service can show the web sharer.
        val browser = ComponentName("org.browser", "org.browser.Main")
        // Both the browsable activity and the service are registered, so the package resolves for
        // http and https links and for the Custom Tabs action.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
            addServiceIfNotPresent(ComponentName("org.browser", "org.browser.Tabs"))
            addIntentFilterForService(ComponentName("org.browser", "org.browser.Tabs"),
                IntentFilter("android.support.customtabs.action.CustomTabsService"))
        }
        post("""{"type":"BridgeReferralCode","data":"GLOW1"}""")
        assertEquals("org.browser", started().`package`)
        val settled = System.nanoTime()
        // Half a second of idling (500,000,000 ns) gives any second start time to happen; none may
        // follow.
        idleUntil { System.nanoTime() - settled > 500_000_000 }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPhotoFromTheCameraGoesToThePageAsBase64() {
        post("""{"type":"getImage"}""")
        click("Camera")
        val capture = started()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The host's part: the camera takes the user a moment, writes the photo to the file behind
        // the uri it was given, and the system's content resolver reads it back.
        val opened = System.nanoTime()
        // Waits half a second before the photo is written.
        waitFor { System.nanoTime() - opened > 500_000_000 }
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The uri the app passed names a file under the cache's upload_image folder by its last
        // path segment; a 40 by 30 PNG is written there.
        val file = File(app.cacheDir, "upload_image/" + photo.lastPathSegment)
        file.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The shadow content resolver returns the file's stream for that uri.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { file.inputStream() }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        waitFor { script.startsWith("window.receiveImageFromApp(\"") }
        // The Base64 text between the opening (" and the closing ") must decode to the same 40 by
        // 30 image.
        val png = Base64.decode(script.substringAfter("(\"").substringBefore("\")"), Base64.NO_WRAP)
        val image = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(40 to 30, image.width to image.height)
    }

    @Test
    fun theCoordinatesGoToThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        post("""{"type":"getCoordinate"}""")
        val location = Location("fused").apply {
            latitude = 37.5
            longitude = 127.0
        }
        // The location is fed straight to the success listener; 37.5 and 127.0 come back as lat
        // and lng in the script.
        LocationSuccessListener(1, LocationReceiver(viewModel())).onSuccess(location)
        waitFor { script == "window.receiveCoordinateFromApp({lat:37.5,lng:127.0})" }
        // Without Play services the settings check fails with an error no user can resolve: no
        // error dialog for it.
        val settled = System.nanoTime()
        // One second of idling (1,000,000,000 ns) gives the settings check time to fail.
        idleUntil { System.nanoTime() - settled > 1_000_000_000 }
        assertTrue(!state().showErrorDialog)
    }

    @Test
    fun aCancelledLocationRequestAsksForThePermission() {
        post("""{"type":"getCoordinate"}""")
        // No location permission is granted here, so the app requests it.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        // The system's answer to a request the user cancelled: no permissions and no results.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, emptyArray(), IntArray(0))
        waitFor { state().showPermissionDialog }
    }

    @Test
    fun anErrorEventShowsTheDialogAndItsOkClosesIt() {
        // The handler is called directly with the event the screen's dialogs use.
        handler()(HomeEvent.ShowErrorDialog(true, R.string.strUnknownError))
        waitFor { shows("An unknown error occurred.") }
        click("OK")
        waitFor { !state().showErrorDialog }
    }

    @Test
    fun thePageChangesTheLanguageAndTheCommunity() {
        post("""{"type":"app_lc","language":"ko"}""")
        post("""{"type":"app_cc","communityCode":"vn"}""")
        // Language and community go to the preferences and to the application alike.
        waitFor { prefs.languageCode == "ko" && app.languageCode == "ko" }
        assertEquals("vn", prefs.communityCode)
        assertEquals("vn", app.communityCode)
        post("""{"type":"getImage"}""")
        // After the language change the image picker shows its camera option in Korean.
        waitFor { shows("카메라") }
    }

    @Test
    fun logoutClearsTheTokenAndGoesBackToLogin() {
        post("""{"type":"logout"}""")
        waitFor { shows("Log in") }
        assertEquals("", prefs.accessToken)
        // Logout also resets the application's user idx to 0.
        assertEquals(0, app.userIdx)
    }

    @Test
    fun backGoesToThePageAndAtItsRootAsksBeforeExiting() {
        // Back is handed to the page first, through receiveBackFromApp.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { script == "window.receiveBackFromApp()" }
        post("""{"type":"bridgeCloseApp"}""")
        waitFor { ShadowToast.getTextOfLatestToast() == "Press back again to exit." }
        // The first bridgeCloseApp only shows the toast; the second finishes the activity.
        assertTrue(!activity.isFinishing)
        post("""{"type":"bridgeCloseApp"}""")
        waitFor { activity.isFinishing }
    }
}
