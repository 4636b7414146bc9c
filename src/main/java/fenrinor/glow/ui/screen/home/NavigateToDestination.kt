/*
 * Navigation options for the login route. They pop the back stack up to the graph's start
 * destination, using the PopUpToInclusive options block.
 */
package fenrinor.glow.ui.screen.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateToDestination(private val navController: NavHostController) : Function1<NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            navController.graph.startDestinationId,
            PopUpToInclusive
        )
    }
}
