/*
 * Shows or hides the home bottom sheet by copying the event's show flag into
 * HomeState.showBottomSheet, without posting any side effect.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

/** @suppress */
internal class ShowBottomSheetLambda(
    private val event: HomeEvent
) {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        receiver.reduce(ShowBottomSheetReducer(event))
    }

    class ShowBottomSheetReducer(val event: HomeEvent) : Function1<IntentContext<HomeState>, HomeState> {
        override fun invoke(receiver: IntentContext<HomeState>): HomeState {
            // The event must be ShowBottomSheet or the cast throws; copy keeps every other state
            // field as it was.
            return receiver.state.copy(showBottomSheet = (event as HomeEvent.ShowBottomSheet).show)
        }
    }
}
