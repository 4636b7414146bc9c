// Invented name for Compose's MutableState (setValue = value =).
package uistate

typealias ValueState<T> = androidx.compose.runtime.MutableState<T>

fun <T> ValueState<T>.setValue(newValue: T) {
    value = newValue
}
