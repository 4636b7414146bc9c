package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Copies the dialog flag and message from the event into state; the cast throws unless the event
 * is ShowErrorDialog.
 */
class ApplyEventCollector(private val event: HomeEvent) {
    suspend operator fun Syntax<HomeState, HomeAction>.invoke() {
        reduce {
            state.copy(
                showErrorDialog = (event as HomeEvent.ShowErrorDialog).show,
                errorDialogMessage = (event as HomeEvent.ShowErrorDialog).message
            )
        }
    }
}
