package app.forgotpassword.confirmation

import fenrinor.glow.R

/**
 * Represents one-time events that are consumed in the UI layer.
 *
 * These events are emitted from the ViewModel and collected by the Screen
 * to trigger navigation or UI feedback like toasts.
 */
sealed class UiEvent {

    /**
     * Indicates navigation should occur to a specific route.
     *
     * @property route The route to navigate to.
     * @property param Optional string argument that can be passed with navigation.
     */
    data class Navigate(val route: String, val param: String = "") : UiEvent()

    /**
     * Indicates a toast message should be shown in the UI.
     *
     * @property stringRes Resource ID of the string to display in the toast.
     */
    data class Toast(val stringRes: Int = R.string.error_retry_later) : UiEvent()
}
