package app.analytics

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import fenrinor.glow.ui.screen.home.LocationReceiver

/**
 * The app part (kind 1: the current location's listener) of the R8-merged CallbackHolder.kt, which
 * stays out of the build with its library parts.
 */
class CallbackHolder(val kind: Int, val target: Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val receiver = target as LocationReceiver
        receiver.invoke(result as Location?)
    }
}
