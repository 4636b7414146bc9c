/*
 * Posts a LoadUrl side effect whose URL is the Urls RECEIVE base, a slash, and the event's url.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax
import app.util.Urls

/** @suppress */
internal class SendReceiveUrlLambda(
    private val event: HomeEvent
) {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        // The event must be ReceiveWebUrl; a url of abc gives the RECEIVE base followed by /abc.
        receiver.postSideEffect(HomeAction.LoadUrl(Urls.getUrl(Urls.Type.RECEIVE) + "/" + (event as HomeEvent.ReceiveWebUrl).url))
    }
}
