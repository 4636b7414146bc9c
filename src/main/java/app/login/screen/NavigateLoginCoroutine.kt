package app.login.screen

import app.nav.Screen
import D7.b

internal suspend fun D7.d_2<LoginState, LoginSideEffect>.navigateLoginCoroutine() {

    b(LoginSideEffect.Navigate(Screen.LoginScreen.instance.route))
}
