/*
 * Used as a navigate options block, it pops everything up to and including the navigator's graph
 * root, emptying the back stack.
 */
package fenrinor.glow.ui.screen.signup

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateAndClearStack(private val navigator: NavHostController): (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(id = navigator.graph.id,popUpToBuilder =  PopUpToInclusive.instance)
    }
}
