package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class EmptyEventEmitter11 : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) {
        // Same effect as EmptyEventEmitter10.
        syntax.postSideEffect(HomeAction.Toast())
    }

}
