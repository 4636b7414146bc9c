/*
 * Posts the AppFinish side effect for the home screen without changing HomeState.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

internal class AppFinishEmitter {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        receiver.postSideEffect(HomeAction.AppFinish)
    }
}
