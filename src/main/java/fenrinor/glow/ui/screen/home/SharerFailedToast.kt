/*
 * Failure handler for sharing that posts a default Toast side effect and leaves the state
 * untouched.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class SharerFailedToast : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) {
        // Same effect as SharerFallbackToast.
        syntax.postSideEffect(HomeAction.Toast())
    }

}
