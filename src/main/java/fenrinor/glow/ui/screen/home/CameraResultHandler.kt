/*
 * Turns the camera launcher's boolean result into an image-send event; only a true result sends
 * the state's camera URI.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import app.nav.HomeEventHandler

class CameraResultHandler(private val onEvent: HomeEventHandler, private val context: Context, private val state: HomeState) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            onEvent(HomeEvent.SendImageForCamera(context, state.cameraUri))
        }
    }
}
