/*
 * Checks push and incoming links, from the FCM messaging service to the home page's WebView. The
 * service is found the way FCM finds it, by resolving the MESSAGING_EVENT action against the
 * manifest, and is handed a RemoteMessage directly. The posted notification's tap intent is then
 * delivered to MainActivity as a new intent, which must load the page for the message's url. A
 * referral link delivered the same way must fill the sign-up form's referral field.
 */
package fenrinor.glow.fcm

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import app.holder.WebViewHolder
import app.nav.AppComponent
import app.util.Urls
import backend.Backend
import backend.Screen
import backend.Screen.click
import backend.Screen.shows
import backend.Screen.type
import backend.Screen.waitFor
import com.google.firebase.messaging.RemoteMessage
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import fenrinor.glow.MainApplication
import fenrinor.glow.R
import fenrinor.glow.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Push and links into the app. FCM is the host's part: a message or a new token goes to the
 * service that the manifest declares for FCM's messaging event, as FCM hands them on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val prefs get() = (app.generatedComponent() as AppComponent).prefRepositoryProvider.get()

    /**
     * Class.forName returns an untyped class, hence the unchecked cast; if the manifest declares
     * no service for the action, resolveService returns null and the !! fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun service(): MyFirebaseMessagingService {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.resolveService(event, 0)!!.serviceInfo.name
        return Robolectric.buildService(Class.forName(name) as Class<MyFirebaseMessagingService>).create().get()
    }

    /** A message with a notification part (FCM's gcm.n keys) and a url in its data. */
    private fun message(url: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "New comment")
        putString("gcm.n.body", "Someone answered you.")
        // Keys outside FCM's reserved prefixes go to the message's data, which is where url
        // travels.
        putString("url", url)
    })

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The system's delivery of an intent to the activity on top (singleTop). */
    private fun deliver(activity: MainActivity, intent: Intent) =
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)

    @Test
    fun aMessageWithAUrlPostsANotificationWhoseTapLoadsTheUrlInTheHomePage() {
        // A logged-in session comes first: the test below shows that without one no notification
        // is posted.
        backend.server.register("email", "a@glow.test", "secret")
        val activity = Screen.launch()
        type(0, "a@glow.test")
        type(1, "secret")
        click("Log in")
        // Home has loaded once its WebView is registered in WebViewHolder.
        waitFor { WebViewHolder.webViewRef?.get() != null }
        service().onMessageReceived(message("notice/7"))
        // single() fails the test on zero notifications or on more than one.
        val notification = notifications().single()
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals("New comment", shadowOf(notification).contentTitle)
        assertEquals("Someone answered you.", shadowOf(notification).contentText)
        // The content intent is a PendingIntent; its shadow gives back the Intent it wraps.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("notice/7", tap.getStringExtra("url"))
        deliver(activity, tap)
        val webView = WebViewHolder.webViewRef!!.get()!!
        // The page url is the RECEIVE base with the message's url after a slash: "notice/7"
        // becomes the base plus "/notice/7".
        waitFor { shadowOf(webView).lastLoadedUrl == Urls.getUrl(Urls.Type.RECEIVE) + "/notice/7" }
        // The url goes to this app's own receiver alone.
        assertEquals(app.packageName, shadowOf(app).broadcastIntents.single { it.action == "RECEIVE_URL" }.`package`)
    }

    @Test
    fun withoutASessionAMessageShowsNoNotification() {
        service().onMessageReceived(message("notice/7"))
        assertEquals(0, notifications().size)
    }

    @Test
    fun aNewTokenIsStored() {
        // The new token must be in the preference repository as soon as onNewToken returns.
        service().onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", prefs.fcmToken)
    }

    @Test
    fun aReferralLinkFillsTheSignUpReferralField() {
        val activity = Screen.launch()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("kakao00000000000000000000000000000000://kakaolink?referralCode=GLOW7"))
        // The manifest must route the link to MainActivity; the class is then set explicitly,
        // since deliver calls onNewIntent without resolving the intent.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        deliver(activity, link.setClassName(app, MainActivity::class.java.name))
        // The sign-up form shows its referral field to a Kakao member (AuthProvider.Kakao).
        UserApiClient.instance.loginResult = Result.success(OAuthToken("kakao-token"))
        UserApiClient.instance.user = User(9, Account(email = "kim@glow.test", name = "Kim"))
        // Index 0 below the "or log in with" label is the Kakao icon.
        Screen.clickBelow("or log in with", 0)
        // The referral code from the link's query must show in the sign-up form.
        waitFor { shows("GLOW7") }
    }
}
