package fenrinor.glow.ui.screen.home

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The app part (kind 1: the current location's listener) of the merged
 * app/analytics/CallbackHolder.kt, which stays out of the build with its library parts.
 */
internal class LocationSuccessListener(val kind: Int, val receiver: LocationReceiver) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // The cast accepts null, which getCurrentLocation can deliver when no location is
        // available; any other type throws.
        receiver.invoke(result as Location?)
    }
}
