package fenrinor.glow.ui.screen.home

import android.content.Context
import app.nav.HomeEventHandler

class PermissionsResultHandler(private val onEvent: HomeEventHandler, private val context: Context) : (Map<String, Boolean>) -> kotlin.Unit {
    override fun invoke(p1: Map<String, Boolean>) {
        val permissions = p1
        // Granted if any of the requested permissions was granted; a cancelled request grants none
        val locationPermissionGranted = permissions.values.fold(false) { acc, isGranted -> acc || isGranted }
        if (locationPermissionGranted) {
            // One grant is enough, so a coarse-only grant still sends the location data.
            onEvent(HomeEvent.SendLocationData(context))
        } else {
            onEvent(HomeEvent.ShowPermissionDialog(true))
        }
    }
}
