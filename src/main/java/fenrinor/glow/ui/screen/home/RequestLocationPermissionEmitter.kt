package fenrinor.glow.ui.screen.home

import mvisyntax.FlowCollector
import mvisyntax.emit

/** @suppress */
internal class RequestLocationPermissionEmitter {
    suspend operator fun invoke(receiver: FlowCollector<HomeState, HomeAction>) {
        // Emits a one-off action asking the host to request location permission.
        receiver.emit(HomeAction.RequestLocationPermission)
    }
}
