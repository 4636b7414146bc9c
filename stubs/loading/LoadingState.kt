// Invented name for Compose's FocusManager (setLoading = clearFocus).
package loading

typealias LoadingState = androidx.compose.ui.focus.FocusManager

fun LoadingState.setLoading(force: Boolean) = clearFocus(force)
