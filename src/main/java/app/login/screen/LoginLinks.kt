package app.login.screen

import app.nav.EventDispatcher
import fenrinor.glow.ui.screen.login.LoginEvent

/** App lambdas of the login links: kind 3 opens sign-up. */
class SignUpLinkClick(private val kind: Int, private val dispatcher: EventDispatcher) : () -> Unit {
    /**
     * `kind` is stored but never read. Each class always sends its one event.
     */
    override fun invoke() = dispatcher(LoginEvent.OnClickSignUp)
}

/** App lambdas of the login links: kind 5 opens forgot password. */
class ForgotPasswordLinkClick(private val kind: Int, private val dispatcher: EventDispatcher) : () -> Unit {
    override fun invoke() = dispatcher(LoginEvent.OnClickForgotPassword)
}
