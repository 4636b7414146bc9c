/*
 * Hides the permission dialog, then opens this app's details page in system settings, where
 * permissions can be changed. The page is opened through a result launcher.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.nav.HomeEventHandler
import fenrinor.glow.ui.main.MainActivity

class OpenAppSettingsAction(private val onEvent: HomeEventHandler, private val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context: Context) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The dialog is dismissed before the settings screen is launched.
        onEvent(HomeEvent.ShowPermissionDialog(false))
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts(
                    "package", (context as MainActivity).packageName, null
                )
            )
        settingsLauncher.launch(intent)
    }
}
