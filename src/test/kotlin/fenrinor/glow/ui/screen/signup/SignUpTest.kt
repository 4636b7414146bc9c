/*
 * Drives the sign-up form under Robolectric against the server held by the Backend rule, and
 * checks both what the screen shows and what reaches that server. Each test first reaches the form
 * through openSignUp or openKakaoSignUp. Both launch the app and wait until the form's heading is
 * shown and login's is gone. choose picks a dropdown option with the same kind of wait. The
 * assertions then read the server's accounts, the headers of its last request, the latest toast,
 * or the stored access token.
 */
package fenrinor.glow.ui.screen.signup

import app.holder.WebViewHolder
import app.nav.AppComponent
import app.ui.theme.AppColors
import backend.Backend
import backend.Screen
import backend.Screen.click
import backend.Screen.clickBelow
import backend.Screen.clickBeside
import backend.Screen.colorOf
import backend.Screen.shows
import backend.Screen.type
import backend.Screen.waitFor
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import fenrinor.glow.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The sign-up screen, reached from the app's start through login's "Sign up" link or a Kakao login
 * of a new member. Its checks of the password and the nickname match empty patterns, so only
 * empty values pass them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {
    /**
     * A JUnit rule on an instance field, so each test gets its own Backend, whose server the tests
     * read for accounts and request headers.
     */
    @get:Rule
    val backend = Backend()

    /**
     * A getter, so each use fetches the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    private fun openSignUp() {
        Screen.launch()
        click("Sign up")
        // Both parts must hold: the form's heading is shown and login's is not, so the navigation
        // has finished before the test goes on.
        waitFor { shows("Create your account") && !shows("Log in") }
    }

    /** Reaches the form through a Kakao login of an account the server does not know. */
    private fun openKakaoSignUp(email: String?) {
        // The Kakao client is primed before launch: its login succeeds with a token, and its user
        // carries the given email, which may be null.
        UserApiClient.instance.loginResult = Result.success(OAuthToken("kakao-token"))
        UserApiClient.instance.user = User(9, Account(email = email, name = "Kim"))
        Screen.launch()
        // Clicks the first element below that caption, the Kakao login entry in these tests.
        clickBelow("or log in with", 0)
        waitFor { shows("Create your account") && !shows("Log in") }
    }

    private fun choose(field: String, option: String) {
        click(field)
        click(option)
        // The choice counts as applied once the option is shown and the field's placeholder text
        // is gone.
        waitFor { shows(option) && !shows(field) }
    }

    @Test
    fun theLinkOpensTheFormAndItsBackArrowReturnsToLogin() {
        openSignUp()
        Screen.clickDescribed("Back")
        waitFor { shows("Log in") && !shows("Create your account") }
    }

    @Test
    fun mismatchedPasswordsStopTheSubmit() {
        openSignUp()
        type(0, "new@glow.test")
        type(1, "secret1")
        type(2, "secret2")
        click("Sign up")
        waitFor { shows("Please check the password confirmation.") }
        // No toast and no account show that the mismatch stopped the submit on the form itself.
        assertNull(ShadowToast.getLatestToast())
        assertEquals(0, backend.server.accounts.size)
    }

    @Test
    fun withoutTheAgreementsTheSubmitStopsAndWithThemTheRequestGoesToTheServer() {
        openSignUp()
        type(0, "new@glow.test")
        choose("Choose a country", "Korea")
        choose("Choose your nationality", "Viet Nam")
        click("Sign up")
        waitFor { colorOf("[Required] Terms of service") == AppColors.textError }
        assertNull(ShadowToast.getLatestToast())
        // The last request the server saw has an empty community-code, so the chosen country had
        // not been sent before the agreements were given.
        assertEquals("", backend.server.lastHeaders["community-code"])

        clickBeside("Agree to all")
        click("Sign up")
        // The server refuses an email sign-up without a password, and the app shows its toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please try again." }
        // After agreeing, the chosen country and nationality reach the server as the
        // community-code kr and nation-code VN headers.
        assertEquals("kr", backend.server.lastHeaders["community-code"])
        assertEquals("VN", backend.server.lastHeaders["nation-code"])
        assertEquals(0, backend.server.accounts.size)
    }

    @Test
    fun aStoredReferralCodeFillsTheFieldAndIsCheckedWithTheServer() {
        backend.server.register("email", "a@glow.test", "secret")
        // Set before launch, the stored code is what prefills the referral field that the next
        // wait looks for.
        app.referralCode = "NOPE"
        openKakaoSignUp("kim@glow.test")
        waitFor { shows("NOPE") }
        click("Confirm")
        waitFor { shows("This referral code can't be used.") }

        // The second code, typed into the referral field, passes the server's check.
        type(-1, "GLOW1")
        click("Confirm")
        waitFor { shows("The referral code is confirmed.") }
    }

    @Test
    fun aKakaoSignUpWithEmptyNicknameCreatesTheAccountAndLandsOnHome() {
        openKakaoSignUp("kim@glow.test")
        choose("Choose a country", "Korea")
        choose("Choose your nationality", "Viet Nam")
        click("Sign up")
        // A non-null WebView reference is how the test knows that home has been reached.
        waitFor { WebViewHolder.webViewRef?.get() != null }
        val account = backend.server.accounts.single()
        // The one account is created under the kakao provider, with the email taken from the Kakao
        // user.
        assertEquals("kakao" to "kim@glow.test", account.provider to account.email)
        val prefs = (app.generatedComponent() as AppComponent).prefRepositoryProvider.get()
        // The saved access token must be one the server issued for this account: its idx claim
        // equals the account's idx.
        assertEquals(account.idx, backend.server.claimsOf(prefs.accessToken)!!.get("idx").asInt)
    }

    @Test
    fun anEmailTakenByAnotherAccountShowsTheServersErrorOnTheEmailField() {
        backend.server.register("email", "a@glow.test", "secret")
        // With a null Kakao email, the test types the already registered email itself.
        openKakaoSignUp(null)
        type(0, "a@glow.test")
        choose("Choose a country", "Korea")
        choose("Choose your nationality", "Viet Nam")
        click("Sign up")
        waitFor { shows("This email is already registered.") }
        // The request went to the server, with the chosen nationality's header.
        assertEquals("VN", backend.server.lastHeaders["nation-code"])
        // Only the registered account exists, so the duplicate email created none.
        assertEquals(1, backend.server.accounts.size)
    }
}
