package fenrinor.glow.ui.screen.home

import mvisyntax.FlowCollector
import mvisyntax.emit

/** @suppress */
internal class OpenLinkLambda(
    private val link: String
) {
    /**
     * Emits a one-off action to open the given link; the state is left unchanged.
     */
    suspend operator fun invoke(receiver: FlowCollector<HomeState, HomeAction>) {
        receiver.emit(HomeAction.OpenWeb(link))
    }
}
