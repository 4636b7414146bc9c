/*
 * Error reducer for the image flow: replaces tempFile with a new File object and shows the error
 * dialog with the generic message.
 */
package fenrinor.glow.ui.screen.home

import fenrinor.glow.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.io.File

object ImageErrorReducer : (SimpleContext<HomeState>) -> HomeState {

    override operator fun invoke(scope: SimpleContext<HomeState>): HomeState =
        scope.state.copy(
            tempFile = File(""),
            showErrorDialog = true,
            errorDialogMessage = R.string.toast_generic
        )
}
