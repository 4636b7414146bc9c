/*
 * Sends OnNavigateBack to the held handler on each call.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class NavigateBackAction(private val onAction: SignUpEventHandler) : () -> Unit {
    override fun invoke() {
        onAction(SignUpAction.OnNavigateBack)
    }
}
