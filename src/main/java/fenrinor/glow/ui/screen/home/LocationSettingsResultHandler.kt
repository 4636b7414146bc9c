package fenrinor.glow.ui.screen.home

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

/**
 * An app lambda (kind 3: the result of the location-settings dialog): once the user has
 * turned location on, the location permission is asked for again, which goes on to the location.
 */
class LocationSettingsResultHandler(private val kind: Int, private val permissionLauncher: ActivityResultLauncher<Array<String>>) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Any other result code, such as a dismissed dialog, ends here without asking again.
        if (result.resultCode == Activity.RESULT_OK) {
            // Fine and coarse are asked for together, and the launcher's own callback gets the
            // results map.
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }
}
