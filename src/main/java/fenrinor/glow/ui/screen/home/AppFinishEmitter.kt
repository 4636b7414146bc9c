package fenrinor.glow.ui.screen.home

import mvisyntax.FlowCollector
import mvisyntax.emit

internal class AppFinishEmitter {
    suspend operator fun invoke(receiver: FlowCollector<HomeState, HomeAction>) {
        // Emits a one-off action asking the host to finish the app.
        receiver.emit(HomeAction.AppFinish)
    }
}
