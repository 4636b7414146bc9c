package fenrinor.glow.ui.screen.home

import app.nav.Screen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Only navigates to the login route; no state is changed here.
 */
internal suspend fun SimpleSyntax<HomeState, HomeAction>.deleteAccountNavigation() {
    postSideEffect(HomeAction.Navigate(Screen.LoginScreen.instance.route))
}

/** The same, in the call form of HomeEventHandler ("delete"). */
@Suppress("FunctionName")
internal fun DeleteAccountNavigation(): suspend SimpleSyntax<HomeState, HomeAction>.() -> Unit = { deleteAccountNavigation() }
