/*
 * Posts an OpenCustomTab side effect carrying the given link unchanged as its url; no state
 * changes.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class LinkEventEmitter(private val link: String) : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend
    fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) {
        syntax.postSideEffect(HomeAction.OpenCustomTab(url = link))
    }

}
