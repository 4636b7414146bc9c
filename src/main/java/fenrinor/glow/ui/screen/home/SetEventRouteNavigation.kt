package fenrinor.glow.ui.screen.home

import homescreen.HomeState
import app.nav.Screen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<HomeState, HomeAction>.setEventRouteNavigation() {
    postSideEffect(HomeAction.Navigate(Screen.LoginScreen.route))
}
