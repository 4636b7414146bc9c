/*
 * Walks the forgot-password flow from the login screen and checks the server's record of reset
 * mails after each step.
 */
package fenrinor.glow.ui.screen.forgotpassword

import backend.Backend
import backend.Screen
import backend.Screen.click
import backend.Screen.shows
import backend.Screen.type
import backend.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Forgot password, from login's link: the reset mail, its confirmation, resend and back to login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordTest {
    @get:Rule
    val backend = Backend()

    private fun askForAResetMail(email: String) {
        Screen.launch()
        click("Forgot password?")
        // The form's Send button must show and the login link must be gone before typing into
        // field 0, so the screen has changed.
        waitFor { shows("Send") && !shows("Forgot password?") }
        type(0, email)
        click("Send")
    }

    /**
     * The confirmation shows the address and the sentence as one text, joined by a newline.
     */
    private fun confirmationFor(email: String) = "$email\nWe sent a mail to reset your password to this address."

    @Test
    fun aRegisteredEmailGetsAResetMailAndResendSendsAnother() {
        backend.server.register("email", "a@glow.test", "secret")
        askForAResetMail("a@glow.test")
        waitFor { shows(confirmationFor("a@glow.test")) }
        assertEquals(listOf("a@glow.test"), backend.server.resetMails)
        click("Resend the mail")
        // Resend is awaited by polling until a second mail is recorded.
        waitFor { backend.server.resetMails.size == 2 }
        assertEquals(listOf("a@glow.test", "a@glow.test"), backend.server.resetMails)
    }

    @Test
    fun logInOnTheConfirmationReturnsToLogin() {
        backend.server.register("email", "a@glow.test", "secret")
        askForAResetMail("a@glow.test")
        click("Log in")
        // Log in must lead back to the screen with the Forgot password link.
        waitFor { shows("Forgot password?") && !shows(confirmationFor("a@glow.test")) }
    }

    @Test
    fun anUnknownEmailShowsTheServersErrorAndSendsNoMail() {
        backend.server.register("email", "a@glow.test", "secret")
        askForAResetMail("b@glow.test")
        // The server's error code is shown as it arrives, and no mail is recorded.
        waitFor { shows("MEMBER_NOT_FOUND") }
        assertEquals(emptyList<String>(), backend.server.resetMails)
    }
}
