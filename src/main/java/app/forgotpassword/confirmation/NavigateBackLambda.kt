package app.forgotpassword.confirmation

/**
 * Runnable-style lambda that dispatches a back navigation event.
 *
 * Used to wrap [Action.OnNavigateBack] into a simple callable function
 * for the top bar's back button.
 *
 * @property onEvent Event callback of type (Action) -> Unit
 */
class NavigateBackLambda(private val onEvent: (Action) -> Unit) : () -> Unit {
    /**
     * Each call dispatches a new OnNavigateBack; repeated taps send repeated events.
     */
    override fun invoke() = onEvent(Action.OnNavigateBack)
}
