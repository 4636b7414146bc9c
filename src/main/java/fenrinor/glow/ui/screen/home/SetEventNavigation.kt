package fenrinor.glow.ui.screen.home

import app.nav.Screen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<HomeState, HomeAction>.setEventNavigation() {
    postSideEffect(HomeAction.Navigate(Screen.LoginScreen.instance.route))
}

/** The same, in the call form of HomeEventHandler ("logout"). */
@Suppress("FunctionName")
internal fun SetEventNavigation(): suspend SimpleSyntax<HomeState, HomeAction>.() -> Unit = { setEventNavigation() }
