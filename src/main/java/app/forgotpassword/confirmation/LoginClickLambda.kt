package app.forgotpassword.confirmation

/**
 * Lambda function used to trigger a login action.
 *
 * When invoked, it dispatches the [Action.OnClickLogin] event to the event handler.
 *
 * @property onEvent Callback used to dispatch UI events.
 */
class LoginClickLambda(private val onEvent: (Action) -> Unit) : () -> Unit {
    /**
     * Dispatches the object OnClickLogin, so every click sends the same instance.
     */
    override fun invoke() = onEvent(Action.OnClickLogin)
}
