/*
 * Wraps the app-push checkbox's new value in CheckAppPush and hands it straight to the sign-up
 * event handler.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class AppPushChangeHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.CheckAppPush(result)

        callback.invoke(action)
    }
}
