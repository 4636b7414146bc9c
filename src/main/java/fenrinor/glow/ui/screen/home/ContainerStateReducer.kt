/*
 * Orbit reducer that stops the progress indicator and raises the error dialog with the generic
 * toast message, copying every other field of the state unchanged.
 */
package fenrinor.glow.ui.screen.home

import fenrinor.glow.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ContainerStateReducer : (SimpleContext<HomeState>) -> HomeState {

    override operator fun invoke(scope: SimpleContext<HomeState>): HomeState =
        scope.state.copy(
            progress = false,
            showErrorDialog = true,
            errorDialogMessage = R.string.toast_generic
        )
}
