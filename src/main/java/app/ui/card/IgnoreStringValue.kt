package app.ui.card

/**
 * Drops every value; used where a text field needs a callback but edits are not kept.
 */
object IgnoreStringValue : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
