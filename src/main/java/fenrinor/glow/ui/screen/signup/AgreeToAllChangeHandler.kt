/*
 * Wraps the agree-to-all checkbox's new value in CheckAgreeToAll and hands it to the sign-up event
 * handler.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class AgreeToAllChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckAgreeToAll(result)

        callback.invoke(action)
    }
}
