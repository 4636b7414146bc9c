package fenrinor.glow.ui.screen.login

import fenrinor.glow.R
import D7.d_2
import app.login.screen.LoginState
import D7.*

/**
 * Provides a collector step that turns the login state into an error dialog.
 */
class LoginStateCollector() {

    suspend fun collect(collector: d_2<LoginState, *>) {
        // Passes a reducer that maps the current state rather than a finished value.
        @Suppress("UNCHECKED_CAST")
        collector.c(LoginStateReducer.REDUCER as (D7.c_2<LoginState>) -> LoginState)
    }

    class LoginStateReducer(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), P6.l_2<Any?, Any?> {

        override fun invoke(p0: Any?): Any? {
            val context = p0 as D7.c_2<*>
            val state = context.a as LoginState
            // Ends progress and shows the error dialog with a fixed message id; all other fields
            // keep their values.
            return state.copy(
                progress = false,
                showErrorDialog = true,
                errorDialogMessage = R.string.error_retry_later
            )
        }

        companion object {
            @JvmField
            val REDUCER = LoginStateReducer(1)
        }
    }
}
