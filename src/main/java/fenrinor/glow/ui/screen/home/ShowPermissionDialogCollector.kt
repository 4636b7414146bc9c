/*
 * Sets the permission dialog flag from a ShowPermissionDialog event; any other event type makes
 * the cast throw.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

class ShowPermissionDialogCollector(private val event: HomeEvent) {
    suspend operator fun Syntax<HomeState, HomeAction>.invoke() {
        reduce {
            state.copy(
                showPermissionDialog = (event as HomeEvent.ShowPermissionDialog).show
            )
        }
    }
}
