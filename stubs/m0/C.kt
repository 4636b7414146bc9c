// R8's name of Compose's FocusState (a() = isFocused).
package m0

typealias C = androidx.compose.ui.focus.FocusState

fun C.a(): Boolean = isFocused
