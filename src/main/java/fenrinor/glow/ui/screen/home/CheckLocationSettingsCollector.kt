package fenrinor.glow.ui.screen.home

import android.Manifest
import android.content.pm.PackageManager

import android.os.WorkSource

import com.google.android.gms.location.LocationRequest

import homescreen.HomeState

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
            val locationRequest = LocationRequest.a_2(5000L, 100).apply {
                d(5000L)
                d = 5000L
                b(0)
                h = true
            }.a()
            val locationRequests = ArrayList<LocationRequest>()
            locationRequests.add(locationRequest)
            val locationSettingsRequest = E4.d_2(locationRequests, false, false)
            // Checks the device location settings against the request.
            val settingsClient: f4.c_2 = B4.g_2(context, null, B4.e_2.k, f4.a_2.d_2.l, f4.c_2.a_2.c)
            val settingsCall = g4.m_2.a()
            settingsCall.a = A1.h_2(1, locationSettingsRequest)
            settingsCall.d = 2426
            val settingsTask = settingsClient.b(0, settingsCall.a())
            val taskExecutor = K4.k_2.a
            // The location fetch runs only after the settings check passes.
            settingsTask.d(taskExecutor) { _ ->
                // Requests a location once the settings check succeeds.
                val locationClient: f4.c_2 = B4.e_2(context, null, B4.e_2.k, f4.a_2.d_2.l, f4.c_2.a_2.c)
                o4.a_2.e0(100)
                // Asks for one current location with a 10000 ms age limit at priority 100 and no
                // duration limit.
                val currentLocationRequest = E4.a_2(10000L, 0, 100, Long.MAX_VALUE, false, 0, WorkSource(null), null)
                val locationCall = g4.m_2.a()
                locationCall.a = A4.s0_2(currentLocationRequest)
                locationCall.d = 2415
                val locationTask = locationClient.b(0, locationCall.a())
                locationTask.d(taskExecutor) { location -> LocationReceiver(model)(location) }
                locationTask.c(taskExecutor, H0.w1_2(6))
            }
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
            // The cast throws if the failure is not that exception type.
            b(HomeAction.RequestSystemLocationSetting(e as f4.g_2))
        }
    }
}
