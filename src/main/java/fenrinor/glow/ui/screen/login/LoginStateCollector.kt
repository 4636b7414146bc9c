/*
 * Sets the login state through Orbit's reduce so that progress is off and the error dialog shows
 * the retry-later string, which LoginContent resolves when showErrorDialog is true.
 */
package fenrinor.glow.ui.screen.login

import fenrinor.glow.R
import org.orbitmvi.orbit.syntax.Syntax
import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.*

class LoginStateCollector() {

    suspend fun collect(collector: Syntax<LoginState, *>) {
        @Suppress("UNCHECKED_CAST")
        collector.reduce(LoginStateReducer.REDUCER as (IntentContext<LoginState>) -> LoginState)
    }

    class LoginStateReducer(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), Function1<Any?, Any?> {

        override fun invoke(receiver: Any?): Any? {
            // Both casts throw ClassCastException unless the receiver is an IntentContext holding
            // a LoginState.
            val context = receiver as IntentContext<*>
            val state = context.state as LoginState
            return state.copy(
                progress = false,
                showErrorDialog = true,
                errorDialogMessage = R.string.error_retry_later
            )
        }

        companion object {
            /**
             * One shared instance serves every collect call.
             */
            @JvmField
            val REDUCER = LoginStateReducer(1)
        }
    }
}
