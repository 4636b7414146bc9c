/*
 * Navigation options for routes other than login. They turn on single-top launch and restoreState.
 */
package fenrinor.glow.ui.screen.home

import androidx.navigation.NavOptionsBuilder

class NavOptionsSetup : Function1<NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        options.restoreState = true
    }
}
