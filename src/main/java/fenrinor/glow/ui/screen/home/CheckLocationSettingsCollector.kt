/*
 * Checks, when location permission is held, whether the device's location settings meet a
 * high-accuracy request, and routes the result back into the home container. The event must be
 * SendLocationData, whose context drives both the permission check and the settings client. A
 * passing check goes to LocationSettingsReceiver through DispatchingCallback. A failure starts a
 * new intent on the model, which asks for the system location settings dialog when the failure can
 * be resolved.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax
import android.Manifest
import android.content.pm.PackageManager

import android.os.WorkSource

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.Priority
import app.ui.injection.DispatchingCallback
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.TaskExecutors


internal class CheckLocationSettingsCollector(
    private val event: HomeEvent,
    private val model: HomeViewModel
) {
    suspend operator fun Syntax<HomeState, HomeAction>.invoke() {
        // Throws ClassCastException for any other event type.
        val context = (event as HomeEvent.SendLocationData).context
        // Either fine or coarse permission is enough; with neither, nothing is checked and no
        // state or side effect changes.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for updates every 5000 ms, and no faster than that.
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                .setMinUpdateIntervalMillis(5000L)
                .build()
            val locationRequests = ArrayList<LocationRequest>()
            locationRequests.add(locationRequest)
            val locationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(false).setNeedBle(false).build()
            // Checks the device location settings against the request.
            val settingsTask = LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest)
            val taskExecutor = TaskExecutors.MAIN_THREAD
            settingsTask.addOnSuccessListener(taskExecutor, DispatchingCallback(1, LocationSettingsReceiver(context, model)))
            // Runs on the main thread like the success listener; a failure that is not a
            // ResolvableApiException posts nothing.
            settingsTask.addOnFailureListener(taskExecutor) { exception ->
                model.launchIntent(true) {
                    with(LocationErrorCollector(exception)) { invoke() }
                }
            }
        }
    }

    private class LocationErrorCollector(private val e: Exception) {
        suspend operator fun Syntax<HomeState, HomeAction>.invoke() {
            // Only a failure the user can resolve asks for the system location settings.
            (e as? ResolvableApiException)?.let { postSideEffect(HomeAction.RequestSystemLocationSetting(it)) }
        }
    }
}
