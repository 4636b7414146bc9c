/*
 * Posts an OpenWeb side effect carrying the link given at construction, with HomeState left
 * unchanged.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

/** @suppress */
internal class OpenLinkLambda(
    private val link: String
) {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        receiver.postSideEffect(HomeAction.OpenWeb(link))
    }
}
