/*
 * Dispatches the OnLogin event when invoked, as a no-argument click callback.
 */
package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher

/**
 * 로그인 이벤트를 전달하는 Handler
 */
class LoginClickHandler(
    private val dispatcher: EventDispatcher
) : () -> Unit {
    override fun invoke() {
        dispatcher(LoginEvent.OnLogin)
    }
}
