package app.login.screen

sealed class LoginEvent {
    data class Navigate(val route: String): LoginEvent()
    data class Toast(val stringRes: Int) : LoginEvent()
}
