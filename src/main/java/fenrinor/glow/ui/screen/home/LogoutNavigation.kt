package fenrinor.glow.ui.screen.home

import app.nav.Screen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Only posts the navigation effect to the login route; the state is not changed here.
 */
internal suspend fun SimpleSyntax<HomeState, HomeAction>.logoutNavigation() {
    postSideEffect(HomeAction.Navigate(Screen.LoginScreen.instance.route))
}

/** The same, in the call form of HomeEventHandler ("logout"). */
@Suppress("FunctionName")
internal fun LogoutNavigation(): suspend SimpleSyntax<HomeState, HomeAction>.() -> Unit = { logoutNavigation() }
