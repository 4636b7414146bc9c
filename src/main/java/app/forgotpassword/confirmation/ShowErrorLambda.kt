package app.forgotpassword.confirmation

/**
 * Lambda function passed to the error dialog.
 *
 * When invoked, it dispatches an [Action.ShowErrorDialog].
 *
 * @property onEvent Callback to dispatch UI events.
 */
class ShowErrorLambda(private val onEvent: (Action) -> Unit) : () -> Unit {
    /**
     * Dispatches ShowErrorDialog with its defaults, so show is false and the dialog closes.
     */
    override fun invoke() = onEvent(
        Action.ShowErrorDialog()
    )
}
