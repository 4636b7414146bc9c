package fenrinor.glow.ui.screen.home

import D7.*
import android.Manifest
import android.content.pm.PackageManager

import android.os.WorkSource

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.ui.injection.DispatchingCallback
import K4.c
import K4.d


internal class CheckLocationSettingsCollector(
    private val event: HomeEvent,
    private val model: HomeViewModel
) {
    suspend operator fun D7.d_2<HomeState, HomeAction>.invoke() {
        val context = (event as HomeEvent.SendLocationData).context
        // Either fine or coarse permission is enough; with neither granted, nothing happens and no
        // error is shown.
        if (r1.a_2.a(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED ||
            r1.a_2.a(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Requests updates every 5000 ms at priority 100, with the same minimum interval.
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                .setMinUpdateIntervalMillis(5000L)
                .build()
            val locationRequests = ArrayList<LocationRequest>()
            locationRequests.add(locationRequest)
            val locationSettingsRequest = E4.d_2(locationRequests, false, false)
            // Checks the device location settings against the request.
            val settingsTask = LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest)
            val taskExecutor = K4.k_2.a
            // The location fetch runs only after the settings check passes.
            settingsTask.d(taskExecutor, DispatchingCallback(1, LocationSettingsReceiver(context, model)))
            // A failed settings check goes back as an action so the UI can ask the user to change
            // system location settings.
            settingsTask.c(taskExecutor) { exception ->
                model.g(true) {
                    with(LocationErrorCollector(exception)) { invoke() }
                }
            }
        }
    }

    private class LocationErrorCollector(private val e: Exception) {
        suspend operator fun D7.d_2<HomeState, HomeAction>.invoke() {
            // Only a failure the user can resolve asks for the system location settings.
            (e as? f4.g_2)?.let { b(HomeAction.RequestSystemLocationSetting(it)) }
        }
    }
}
