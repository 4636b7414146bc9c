package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler

/**
 * Keeps the context, id and name, and passes them in the click action on each call.
 */
class SignUpClickAction(
    private val onAction: SignUpEventHandler,
    private val context: Context,
    private val id: String,
    private val name: String,
) : () -> Unit {
    /**
     * The id and name are fixed at construction. The other sign-up values are read from state on
     * submit.
     */
    override fun invoke() {
        onAction(SignUpAction.OnSignUpClick(context, id, name))
    }
}
