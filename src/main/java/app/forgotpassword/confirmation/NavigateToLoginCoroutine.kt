package app.forgotpassword.confirmation

import app.nav.Screen
import D7.b
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationUiState

/**
 * Coroutine body launched by the view model's `setEvent`.
 *
 * Sends a navigation event to the login route.
 *
 * @param collector Receiver that takes the UI event.
 */
suspend fun navigateToLogin(
    collector: D7.d_2<ConfirmationUiState, UiEvent>
) = collector.b(
    UiEvent.Navigate(route = Screen.LoginScreen.instance.route)
)
