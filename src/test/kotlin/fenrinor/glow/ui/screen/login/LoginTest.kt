/*
 * Logs in from the login screen by typing into its two fields. It checks the stored token,
 * provider and user idx, the error dialog and error text, and how choosing a language changes the
 * texts, the stored language and the request headers.
 */
package fenrinor.glow.ui.screen.login

import app.nav.AppComponent
import backend.Backend
import backend.Screen
import backend.Screen.click
import backend.Screen.shows
import backend.Screen.type
import backend.Screen.waitFor
import fenrinor.glow.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The login screen, reached from the app's start without a session. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val prefs get() = (app.generatedComponent() as AppComponent).prefRepositoryProvider.get()

    /**
     * Field 0 is the email and field 1 the password; button is the label to wait for and click,
     * which changes with the language.
     */
    private fun logIn(email: String, password: String, button: String = "Log in") {
        waitFor { shows(button) }
        type(0, email)
        type(1, password)
        click(button)
    }

    @Test
    fun aRegisteredAccountLogsInAndLandsOnHome() {
        val account = backend.server.register("email", "a@glow.test", "secret")
        Screen.launch()
        logIn("a@glow.test", "secret")
        waitFor { prefs.accessToken.isNotEmpty() && !shows("Log in") }
        // The stored token's idx claim must be the registered account's.
        assertEquals(account.idx, backend.server.claimsOf(prefs.accessToken)!!.get("idx").asInt)
        assertEquals("email", prefs.provider)
        assertEquals(account.idx, app.userIdx)
    }

    @Test
    fun aWrongPasswordShowsTheErrorDialog() {
        backend.server.register("email", "a@glow.test", "secret")
        Screen.launch()
        logIn("a@glow.test", "wrong")
        waitFor { shows("The password is incorrect.") }
        click("OK")
        // OK closes the dialog, and no token is stored.
        waitFor { !shows("The password is incorrect.") }
        assertEquals("", prefs.accessToken)
    }

    @Test
    fun anEmptyEmailFindsNoMemberAndShowsTheErrorText() {
        backend.server.register("email", "a@glow.test", "secret")
        Screen.launch()
        logIn("", "secret")
        // An empty email ends with this error text and no stored token.
        waitFor { shows("Please check your email and password.") }
        assertEquals("", prefs.accessToken)
    }

    @Test
    fun choosingALanguageChangesTheTextsTheStoredLanguageAndTheHeaders() {
        Screen.launch()
        click("English")
        // The language menu opens from its current label, and Korean is picked from it.
        click("한국어")
        waitFor { shows("로그인") }
        assertEquals("ko", prefs.languageCode)
        // The account is not registered; the attempt is made only so that a request carries the
        // language-code header.
        logIn("b@glow.test", "secret", "로그인")
        waitFor { backend.server.lastHeaders["language-code"] == "ko" }
    }
}
