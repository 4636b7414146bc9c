/*
 * Forwards each string unchanged to onValueChange as a plain function object.
 */
package app.ui.card

class StringForwarder(
    val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p: String) {
        onValueChange(p)
    }
}
