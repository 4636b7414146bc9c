/*
 * Launches MainActivity under different server and preference states and checks where the start
 * ends. The content root tells the outcome: a ComposeView means the navigation graph was set. The
 * update dialog stops the start before that and before the nation codes are stored. Stored token,
 * FCM token and nation codes are read back through the preference repository.
 */
package fenrinor.glow.ui.main

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.nav.AppComponent
import app.ui.injection.DispatchingCallback
import app.ui.injection.UpdateDialog
import backend.Backend
import backend.Screen
import com.google.android.gms.tasks.Tasks
import fenrinor.glow.MainApplication
import fenrinor.glow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val prefs get() = (app.generatedComponent() as AppComponent).prefRepositoryProvider.get()

    /**
     * The first child of the content frame is the view that setContent put there.
     */
    private fun MainActivity.content() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    private fun start() = Screen.launch()

    @Test
    fun withoutASessionTheSplashEndsInTheLoginGraph() {
        val activity = start()
        assertTrue(activity.content() is ComposeView)
        // With no stored token, sessionChecked stays false and no token is written.
        assertFalse(activity.sessionChecked)
        assertEquals("", prefs.accessToken)
    }

    @Test
    fun aStoredTokenIsRefreshedAndTheGraphStartsAtHome() {
        val account = backend.server.register("email", "a@glow.test", "pw")
        val stored = backend.server.tokenOf(account)
        prefs.accessToken = stored
        val activity = start()
        assertTrue(activity.sessionChecked)
        assertTrue(activity.content() is ComposeView)
        // The start refreshes the stored token, so prefs must hold a new token whose idx claim is
        // the same account's, and the application keeps that idx.
        assertNotEquals(stored, prefs.accessToken)
        assertEquals(account.idx, backend.server.claimsOf(prefs.accessToken)!!.get("idx").asInt)
        assertEquals(account.idx, app.userIdx)
    }

    @Test
    fun aNewerStoreVersionShowsTheUpdateDialogAndStopsTheStart() {
        backend.server.storeVersion = "9.0.0"
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UpdateDialog)
        assertEquals(activity.getString(R.string.update_dialog_title), dialog.findViewById<TextView>(R.id.title)!!.text)
        // No ComposeView and no stored nation codes: the start stopped at the dialog.
        assertFalse(activity.content() is ComposeView)
        assertEquals("", prefs.commonNationCodes)
        val window = dialog.window!!.attributes
        assertEquals(Gravity.CENTER, window.gravity)
        // The dialog's window is centered and given a width.
        assertNotEquals(0, window.width)
    }

    @Test
    fun versionsWithFewerPartsOrATagAreComparedByTheirNumbers() {
        // "1.0" is not newer than the app, so the start goes on; "9.1-beta" is compared as 9 and
        // 1, which is newer, so the dialog shows.
        backend.server.storeVersion = "1.0"
        val activity = start()
        assertTrue(activity.content() is ComposeView)
        backend.server.storeVersion = "9.1-beta"
        start()
        assertTrue(ShadowDialog.getLatestDialog() is UpdateDialog)
    }

    @Test
    fun theFcmTokenAndTheNationCodesAreStored() {
        val activity = start()
        assertTrue(prefs.commonNationCodes.contains("\"alpha2\":\"KR\""))
        // The callback is completed directly with a finished task, as the token request would
        // complete it, and must store the token.
        DispatchingCallback(0, activity).onComplete(Tasks.forResult("fcm-token-1"))
        assertEquals("fcm-token-1", prefs.fcmToken)
        assertNotNull(activity)
    }
}
