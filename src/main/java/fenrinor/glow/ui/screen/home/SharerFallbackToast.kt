/*
 * Fallback handler for sharing that posts a default Toast side effect and changes no state.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class SharerFallbackToast : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) {
        syntax.postSideEffect(HomeAction.Toast())
    }

}
