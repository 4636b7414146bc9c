/*
 * Posts the GetImage side effect for the home screen and leaves HomeState unchanged.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

/** @suppress */
internal class GetImageEmitter {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        receiver.postSideEffect(HomeAction.GetImage)
    }
}
