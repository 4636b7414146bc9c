/*
 * Ignores every string it receives; SearchTextFieldCard passes it as onValueChange.
 */
package app.ui.card

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
