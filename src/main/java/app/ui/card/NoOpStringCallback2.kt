package app.ui.card

/**
 * Stands in wherever a String callback is required but edits must be ignored.
 */
internal object NoOpStringCallback2 : (String) -> Unit {
    override fun invoke(p: String) {
    }
}
