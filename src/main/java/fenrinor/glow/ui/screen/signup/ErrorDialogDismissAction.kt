/*
 * Closes the error dialog by sending ShowErrorDialog with its default arguments to the callback.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class ErrorDialogDismissAction(
    val callback: (SignUpEventHandler)
) : Function0<Unit> {
    override fun invoke() {
        val action = SignUpAction.ShowErrorDialog()

        callback.invoke(action)
    }
}
