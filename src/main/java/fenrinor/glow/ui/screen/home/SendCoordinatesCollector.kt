package fenrinor.glow.ui.screen.home

import D7.*

class SendCoordinatesCollector(private val coordinates: String) {
    suspend operator fun D7.d_2<HomeState, HomeAction>.invoke() {
        // The coordinates string is pasted into the script unescaped, so it must already be a
        // valid JavaScript literal.
        b(HomeAction.SendWebEvent("window.receiveCoordinateFromApp($coordinates)"))
    }
}
