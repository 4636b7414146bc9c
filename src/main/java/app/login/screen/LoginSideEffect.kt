/*
 * The login's one-time effects: navigate to a route, or show a string-resource toast.
 */
package app.login.screen

sealed class LoginSideEffect {
    data class Navigate(val route: String): LoginSideEffect()
    data class Toast(val stringRes: Int) : LoginSideEffect()
}
