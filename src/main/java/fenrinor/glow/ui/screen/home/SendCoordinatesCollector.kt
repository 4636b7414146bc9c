/*
 * Posts a script call, so coordinates {lat:37.5,lng:127.0} become
 * window.receiveCoordinateFromApp({lat:37.5,lng:127.0}).
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

class SendCoordinatesCollector(private val coordinates: String) {
    suspend operator fun Syntax<HomeState, HomeAction>.invoke() {
        postSideEffect(HomeAction.SendWebEvent("window.receiveCoordinateFromApp($coordinates)"))
    }
}
