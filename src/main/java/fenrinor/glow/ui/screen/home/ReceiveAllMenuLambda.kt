/*
 * Handles a home menu click in order: it stores the clicked index as activeIndex, then posts a
 * script that passes that index to window.receiveAllMenuFromApp.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

/** @suppress */
internal class ReceiveAllMenuLambda(
    private val event: HomeEvent
) {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        receiver.reduce(ReceiveAllMenuReducer(event))
        // The event must be OnMenuClick; for index 2 the script is
        // window.receiveAllMenuFromApp(2). Any other HomeEvent fails with ClassCastException in
        // the reducer, before this line runs.
        val script = "window.receiveAllMenuFromApp(${(event as HomeEvent.OnMenuClick).index})"
        receiver.postSideEffect(HomeAction.SendWebEvent(script))
    }

    class ReceiveAllMenuReducer(val event: HomeEvent) : Function1<IntentContext<HomeState>, HomeState> {
        override fun invoke(receiver: IntentContext<HomeState>): HomeState {
            return receiver.state.copy(activeIndex = (event as HomeEvent.OnMenuClick).index)
        }
    }
}
