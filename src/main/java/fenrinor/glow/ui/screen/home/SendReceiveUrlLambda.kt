package fenrinor.glow.ui.screen.home

import mvisyntax.FlowCollector
import app.util2.Urls
import mvisyntax.emit

/** @suppress */
internal class SendReceiveUrlLambda(
    private val event: HomeEvent
) {
    suspend operator fun invoke(receiver: FlowCollector<HomeState, HomeAction>) {
        // Throws ClassCastException unless the event is ReceiveWebUrl, and the url is appended
        // after a single slash.
        receiver.emit(HomeAction.LoadUrl(Urls.getUrl(Urls.Type.RECEIVE) + "/" + (event as HomeEvent.ReceiveWebUrl).url))
    }
}
