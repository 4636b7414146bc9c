/*
 * Adapts ContainerStateReducer into a suspend Orbit intent block that applies it through reduce.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class ContainerCollector : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) =
        syntax.reduce(ContainerStateReducer)

}
