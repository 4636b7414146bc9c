package fenrinor.glow.ui.screen.home

import mvisyntax.FlowCollector
import mvisyntax.emit

/** @suppress */
internal class GetImageEmitter {
    suspend operator fun invoke(receiver: FlowCollector<HomeState, HomeAction>) {
        // Emits a one-off action asking the host to fetch an image.
        receiver.emit(HomeAction.GetImage)
    }
}
