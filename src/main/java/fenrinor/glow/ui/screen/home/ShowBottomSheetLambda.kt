package fenrinor.glow.ui.screen.home

import mvisyntax.FlowCollector
import mvisyntax.ReduceScope

/** @suppress */
internal class ShowBottomSheetLambda(
    private val event: HomeEvent
) {
    /**
     * The event must be HomeEvent.ShowBottomSheet, otherwise the cast in the reducer throws.
     */
    suspend operator fun invoke(receiver: FlowCollector<HomeState, HomeAction>) {
        receiver.reduce(ShowBottomSheetReducer(event))
    }

    class ShowBottomSheetReducer(val event: HomeEvent) : Function1<ReduceScope<HomeState, HomeAction>, HomeState> {
        override fun invoke(receiver: ReduceScope<HomeState, HomeAction>): HomeState {
            // Changes only showBottomSheet and keeps the other fields as they were.
            return receiver.state.copy(showBottomSheet = (event as HomeEvent.ShowBottomSheet).show)
        }
    }
}
