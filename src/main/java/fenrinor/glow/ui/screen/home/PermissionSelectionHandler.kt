/*
 * Acts on a chosen image source. A choice equal to the camera label starts the camera flow, and
 * any other string opens the image-only photo picker. In both cases the bottom sheet is then
 * hidden.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.nav.HomeEventHandler
import fenrinor.glow.R

class PermissionSelectionHandler(private val context: Context, private val onEvent: HomeEventHandler, private val appContext: Context, private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) : (String) -> kotlin.Unit {
    override fun invoke(p1: String) {
        val s = p1
        // The match is exact text against the string resource, so the caller must pass the same
        // label it displayed.
        if (s == context.getString(R.string.home_image_camera)) {
            onEvent(HomeEvent.OnCameraLaunch(appContext))
        } else {
            launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        // Sent after either branch, so the sheet closes even when the picker opens.
        onEvent(HomeEvent.ShowBottomSheet(false))
    }
}
