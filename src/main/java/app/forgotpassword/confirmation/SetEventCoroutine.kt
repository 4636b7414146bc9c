package app.forgotpassword.confirmation

import app.nav.Screens

/**
 * Coroutine body launched by the view model's `setEvent`.
 *
 * Sends a navigation event to the ForgotPassword.Confirmation route.
 *
 * @param collector Receiver that takes the UI event.
 */
suspend fun SetEventCoroutine(
    collector: D7.d_2<UiEvent>
) = collector.b(
    UiEvent.Navigate(route = Screens.ForgotPassword.Confirmation.route)
)
