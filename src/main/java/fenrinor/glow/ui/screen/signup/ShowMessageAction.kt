package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler

/**
 * Keeps the context, title and body, and passes them in the click action on each call.
 */
class ShowMessageAction(
    private val onAction: SignUpEventHandler,
    private val context: Context,
    private val title: String,
    private val body: String,
) : () -> Unit {
    override fun invoke() {
        onAction(SignUpAction.OnSignUpClick(context, title, body))
    }
}
