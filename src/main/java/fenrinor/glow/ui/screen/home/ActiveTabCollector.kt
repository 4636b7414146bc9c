/*
 * Hands the collector's c call an ActiveTabReducer, which returns a copy of the current state with
 * activeIndex set to notice.
 */
package fenrinor.glow.ui.screen.home

import D7.*

class ActiveTabCollector(
    private val notice: Int?
) : suspend (D7.d_2<HomeState, *>) -> Unit {
    override suspend fun invoke(flowCollector: D7.d_2<HomeState, *>) {
        flowCollector.c(ActiveTabReducer(notice))
    }

    class ActiveTabReducer(
        private val notice: Int?
    ) : (D7.c_2<HomeState>) -> HomeState {
        override fun invoke(scope: D7.c_2<HomeState>): HomeState {
            val state = scope.a
            // notice!! throws a NullPointerException when notice is null.
            return state.copy(activeIndex = notice!!)
        }
    }
}
