/*
 * Turns a location into a coordinate string and sends it to the web page through a new intent; a
 * null location is only logged.
 */
package fenrinor.glow.ui.screen.home

import android.location.Location

import app.util.DebugLog

internal class LocationReceiver(private val model: HomeViewModel) {
    operator fun invoke(locationResult: Location?) {
        locationResult?.let { location ->
            val locationString = "{lat:${location.latitude},lng:${location.longitude}}"
            model.launchIntent(true) {
                with(SendCoordinatesCollector(locationString)) { invoke() }
            }
        } ?: DebugLog.logError("TEST !! 위치 정보 없음")
    }
}
