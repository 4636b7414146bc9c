package fenrinor.glow.ui.screen.home

import D7.*

/**
 * Copies the dialog flag and message from the event into state; the cast throws unless the event
 * is ShowErrorDialog.
 */
class ApplyEventCollector(private val event: HomeEvent) {
    suspend operator fun D7.d_2<HomeState, HomeAction>.invoke() {
        c {
            a.copy(
                showErrorDialog = (event as HomeEvent.ShowErrorDialog).show,
                errorDialogMessage = (event as HomeEvent.ShowErrorDialog).message
            )
        }
    }
}
