/*
 * Drives social login from the login screen's icons, picked by index below the "or log in with"
 * label. Each flow ends in one of three places: home with the account's token, the sign-up form,
 * or the re-join prompt. Kakao is set through UserApiClient's fields and Google through a
 * credential service registered with the shadow service manager. Facebook is driven by returning a
 * login result to the activity and answering Graph requests with the GraphApi shadow.
 */
package fenrinor.glow.ui.screen.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.credentials.Credential
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.credentials.ICredentialManager
import android.credentials.IGetCredentialCallback
import android.os.Handler
import android.os.ICancellationSignal
import android.os.Looper
import app.holder.WebViewHolder
import app.nav.AppComponent
import backend.Backend
import backend.Screen
import backend.Screen.click
import backend.Screen.clickBelow
import backend.Screen.shows
import backend.Screen.waitFor
import backend.idleUntil
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import fenrinor.glow.MainApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowServiceManager
import java.util.Base64

/**
 * Social login from the login screen's icons (Kakao, Facebook, Google, in that order): the server's
 * check of the account, then Home, sign-up with the provider's data, or re-join. Each provider's
 * remote side is the host's part: the Kakao stand-in's login and profile, the credential service
 * that answers Google's request, Facebook's login result and its Graph API profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SocialLoginTest.GraphApi::class])
class SocialLoginTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val prefs get() = (app.generatedComponent() as AppComponent).prefRepositoryProvider.get()

    /**
     * Home is reached once the WebView is registered; the stored token's idx claim must then be
     * the expected account's.
     */
    private fun landsOnHomeAs(account: backend.BackendServer.Account) {
        waitFor { WebViewHolder.webViewRef?.get() != null }
        assertEquals(account.idx, backend.server.claimsOf(prefs.accessToken)!!.get("idx").asInt)
    }

    @Test
    fun anUnknownKakaoAccountGoesToSignUpWithItsEmail() {
        UserApiClient.instance.loginResult = Result.success(OAuthToken("kakao-token"))
        UserApiClient.instance.user = User(7, Account(email = "kim@glow.test", name = "Kim"))
        Screen.launch()
        clickBelow("or log in with", 0)
        // An unknown account goes to the sign-up form with the Kakao email filled in; the provider
        // is stored and the server still holds no account.
        waitFor { shows("Create your account") && shows("kim@glow.test") }
        assertEquals("kakao", prefs.provider)
        assertEquals(0, backend.server.accounts.size)
    }

    @Test
    fun aKnownGoogleAccountSignsInAndLandsOnHome() {
        // Registered with a provider and an email only.
        val account = backend.server.register("google", "lee@glow.test")
        // An unsigned JWT: the header {"alg":"none"} and the payload {"sub":"g-1"} are each
        // Base64url-encoded without padding and joined by dots, with a trailing dot for the empty
        // signature.
        val idToken = listOf("""{"alg":"none"}""", """{"sub":"g-1"}""")
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val google = GoogleIdTokenCredential.Builder().setId("lee@glow.test").setIdToken(idToken).setDisplayName("Lee").build()
        // The device's credential service, where the user picks the account.
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager::class.java, object : ICredentialManager.Default() {
            // Answers at once with the credential's type and data and returns no cancellation
            // signal.
            override fun executeGetCredential(request: GetCredentialRequest, callback: IGetCredentialCallback, callingPackage: String): ICancellationSignal? {
                callback.onResponse(GetCredentialResponse(Credential(google.type, google.data)))
                return null
            }
        })
        Screen.launch()
        // Index 2 is the Google icon.
        clickBelow("or log in with", 2)
        landsOnHomeAs(account)
        assertEquals("google", prefs.provider)
    }

    @Test
    fun aWithdrawnFacebookAccountRejoinsAndLandsOnHome() {
        val account = backend.server.register("facebook", "park@glow.test").apply { withdrawn = true }
        // The profile's email matches the registered Facebook account, and its id matches the
        // token's user id.
        GraphApi.profile = JSONObject().put("id", "fb-3").put("name", "Park").put("email", "park@glow.test")
        val activity = Screen.launch()
        clickBelow("or log in with", 1)
        // The Facebook app logs the user in and hands the result back.
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        // The request the SDK packed into the login intent, so the token carries the permissions
        // it asked for.
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-3", request.permissions, null, null, null, null, null, null)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, result)
        // A withdrawn account gets the re-join prompt; OK re-joins, reaches home and clears the
        // flag on the server.
        waitFor { shows("This account was withdrawn. Join again?") }
        click("OK")
        landsOnHomeAs(account)
        assertFalse(account.withdrawn)
    }

    @Test
    fun aRefusedRejoinStaysOnTheLoginScreen() {
        val account = backend.server.register("kakao", "kim@glow.test").apply { withdrawn = true }
        UserApiClient.instance.loginResult = Result.success(OAuthToken("kakao-token"))
        UserApiClient.instance.user = User(7, Account(email = "kim@glow.test"))
        Screen.launch()
        clickBelow("or log in with", 0)
        waitFor { shows("This account was withdrawn. Join again?") }
        // The flag is cleared before OK, so the re-join meets an active account with that email
        // and the server refuses it with the message checked below.
        account.withdrawn = false
        click("OK")
        val clicked = System.nanoTime()
        // After a second of idling there must be no WebView and no stored token.
        idleUntil { System.nanoTime() - clicked > 1_000_000_000 }
        assertEquals(null, WebViewHolder.webViewRef?.get())
        assertEquals("", prefs.accessToken)
        // The server's refusal shows as the error dialog.
        waitFor { shows("This email is already registered.") }
    }

    @Test
    fun aCancelledKakaoTalkLoginStaysOnTheLoginScreen() {
        UserApiClient.instance.kakaoTalkInstalled = true
        // With KakaoTalk installed, its login fails as cancelled.
        UserApiClient.instance.loginResult = Result.failure(ClientError(ClientErrorCause.Cancelled))
        Screen.launch()
        clickBelow("or log in with", 0)
        val clicked = System.nanoTime()
        idleUntil { System.nanoTime() - clicked > 1_000_000_000 }
        assertTrue(shows("Log in"))
        // The screen stays on login, and no provider is stored.
        assertEquals("", prefs.provider)
    }

    /** Facebook's Graph API, the host's part: a request for the user's profile gets [profile]. */
    @Implements(GraphRequest::class)
    class GraphApi {
        /**
         * Robolectric injects the GraphRequest being shadowed into this field.
         */
        @RealObject
        private lateinit var request: GraphRequest

        @Implementation
        fun executeAsync(): GraphRequestAsyncTask {
            // The callback is posted to the main looper instead of running inline, so the response
            // arrives after executeAsync returns.
            Handler(Looper.getMainLooper()).post {
                // The response carries the profile both as raw text and as a JSON object, with no
                // connection.
                request.callback?.onCompleted(GraphResponse(request, null, profile.toString(), profile))
            }
            return GraphRequestAsyncTask(request)
        }

        companion object {
            /**
             * Kept in the companion, so it persists from one test to the next; the Facebook test
             * sets it before its login.
             */
            var profile = JSONObject()
        }
    }
}
