/*
 * Handles the photo picker result. A null URI sends nothing, and any other URI is sent as
 * SendImageForPhoto with the context.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.net.Uri
import app.nav.HomeEventHandler

class UriSelectedHandler(private val onEvent: HomeEventHandler, private val context: Context) : (Uri?) -> kotlin.Unit {
    override fun invoke(p1: Uri?) {
        val uri = p1
        uri?.let {
            onEvent(HomeEvent.SendImageForPhoto(context, uri))
        }
    }
}
