package app.login.screen

import app.nav.NavRoutes

internal suspend fun D7.d_2<LoginState, LoginEvent>.navigateLoginCoroutine() {

    b(LoginEvent.Navigate(NavRoutes.Login.route))
}
