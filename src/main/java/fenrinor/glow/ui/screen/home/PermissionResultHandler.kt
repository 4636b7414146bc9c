/*
 * Runs after an ActivityResult launcher returns and re-checks location permission. When rationale
 * applies to both fine and coarse location it shows the explanation dialog, and otherwise it
 * requests both permissions again.
 */
package fenrinor.glow.ui.screen.home

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.nav.HomeEventHandler
import fenrinor.glow.ui.main.MainActivity
import androidx.core.app.ActivityCompat

class PermissionResultHandler(private val activity: MainActivity, private val onEvent: HomeEventHandler, private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) : Function1<ActivityResult, kotlin.Unit> {
        override fun invoke(p1: ActivityResult) {
            // Rationale must apply to both permissions. If only one has it, the request is
            // launched instead of the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                onEvent(HomeEvent.ShowPermissionDialog(true))
            } else {
                // Both permissions are always requested together, even if one was granted already.
                permissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
}
