package fenrinor.glow.ui.screen.login

import D7.d_2
import app.login.screen.LoginState

/**
 * Provides a collector step that turns the login state into an error dialog.
 */
class LoginStateCollector() {

    suspend fun collect(collector: d_2<Any?>) {
        // Passes a reducer that maps the current state rather than a finished value.
        collector.c(LoginStateReducer.REDUCER)
    }

    class LoginStateReducer(arity: Int) : kotlin.jvm.internal.m_2(arity), P6.l_2<Any?, Any?> {

        override fun invoke(p0: Any?): Any? {
            val context = p0 as D7.c_2<*>
            val state = context.a as LoginState
            // Ends progress and shows the error dialog with a fixed message id; all other fields
            // keep their values.
            return state.copy(
                progress = false,
                showErrorDialog = true,
                errorDialogMessage = 2131820641
            )
        }

        companion object {
            @JvmField
            val REDUCER = LoginStateReducer(1)
        }
    }
}
