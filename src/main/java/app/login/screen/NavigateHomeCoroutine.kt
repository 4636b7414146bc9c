/*
 * Posts a navigation side effect carrying the home screen's route.
 */
package app.login.screen

import app.nav.Screen
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<LoginState, LoginSideEffect>.navigateHomeCoroutine() {

    postSideEffect(LoginSideEffect.Navigate(Screen.HomeScreen.instance.route))
}
