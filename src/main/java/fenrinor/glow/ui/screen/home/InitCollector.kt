/*
 * Passes an InitReducer to the collector's c call. The reducer copies the current state with init
 * set to false and accessToken read from getPrefAccessTokenUseCase at the moment the reducer runs.
 */
package fenrinor.glow.ui.screen.home

import D7.*

class InitCollector(
    private val model: HomeViewModel
) : suspend (D7.d_2<HomeState, *>) -> Unit {
    override suspend fun invoke(flowCollector: D7.d_2<HomeState, *>) {
        flowCollector.c(InitReducer(model))
    }

    // Marks initialization as done and loads the stored access token.
    class InitReducer(
        private val model: HomeViewModel
    ) : (D7.c_2<HomeState>) -> HomeState {
        override fun invoke(scope: D7.c_2<HomeState>): HomeState {
            val state = scope.a
            return state.copy(
                init = false,
                accessToken = model.getPrefAccessTokenUseCase.invoke()
            )
        }
    }
}
