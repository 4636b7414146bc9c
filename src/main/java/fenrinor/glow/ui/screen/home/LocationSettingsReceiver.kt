package fenrinor.glow.ui.screen.home

import android.content.Context
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.TaskExecutors

/**
 * The location-settings check's success (DispatchingCallback): one current location, at most
 * 10000 ms old, at high accuracy, goes to LocationReceiver; a failure is only logged.
 */
internal class LocationSettingsReceiver(private val context: Context, private val model: HomeViewModel) {
    /**
     * response is never read; this call only runs once the settings check has succeeded.
     */
    operator fun invoke(response: Any?) {
        val request = CurrentLocationRequest.Builder()
            .setMaxUpdateAgeMillis(10000L)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()
        // The null cancellation token means the request cannot be cancelled from here.
        val locationTask = LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(request, null)
        // Both listeners run on the main thread, so LocationReceiver is always called there.
        locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LocationSuccessListener(1, LocationReceiver(model)))
        locationTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, LocationFailureListener(6))
    }
}
