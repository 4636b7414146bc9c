/*
 * Reducer that replaces tempFile with a new File object and keeps every other field of the state.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import java.io.File

object ResetImageReducer : (SimpleContext<HomeState>) -> HomeState {

    override operator fun invoke(scope: SimpleContext<HomeState>): HomeState =
        scope.state.copy(
            tempFile = File("")
        )
}
