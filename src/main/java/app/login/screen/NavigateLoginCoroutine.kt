/*
 * Posts a navigation side effect carrying the login screen's route, with no change to state.
 */
package app.login.screen

import app.nav.Screen
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<LoginState, LoginSideEffect>.navigateLoginCoroutine() {

    postSideEffect(LoginSideEffect.Navigate(Screen.LoginScreen.instance.route))
}
