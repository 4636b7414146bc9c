package app.forgotpassword.confirmation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options used when navigating away from the confirmation screen:
 * pops the back stack up to `navigator.graph.startDestinationId`, inclusive.
 *
 * @property navigator Controller whose start destination is the pop-up target
 */
class NavigateWithPopUp(private val navigator: NavHostController) : (NavOptionsBuilder) -> Unit {
    /**
     * Inclusive pop-up also removes the graph's start destination from the back stack.
     */
    override fun invoke(popUpBuilder: NavOptionsBuilder) {
        popUpBuilder.popUpTo(navigator.graph.startDestinationId, PopUpToInclusive)
    }
}
