package fenrinor.glow.ui.screen.home

import D7.*

/**
 * Sets the permission dialog flag from the event; the cast throws unless it is
 * ShowPermissionDialog.
 */
class ClearLocationCollector(private val event: HomeEvent) {
    suspend operator fun D7.d_2<HomeState, HomeAction>.invoke() {
        c {
            a.copy(
                showPermissionDialog = (event as HomeEvent.ShowPermissionDialog).show
            )
        }
    }
}
