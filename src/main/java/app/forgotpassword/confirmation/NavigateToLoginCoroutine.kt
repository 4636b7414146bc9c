package app.forgotpassword.confirmation

import app.nav.Screen
import org.orbitmvi.orbit.syntax.Syntax
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationUiState

/**
 * Coroutine body launched by the view model's `setEvent`.
 *
 * Sends a navigation event to the login route.
 *
 * @param collector Receiver that takes the UI event.
 */
suspend fun navigateToLogin(
    collector: Syntax<ConfirmationUiState, UiEvent>
) = collector.postSideEffect(
    UiEvent.Navigate(route = Screen.LoginScreen.instance.route)
)
