/*
 * Copies a ShowErrorDialog event's show flag and message into the sign-up state by handing c an
 * ErrorDialogReducer.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.*

class ErrorDialogCollector(val event: SignUpAction) : suspend (D7.d_2<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: D7.d_2<SignUpState, SignUpEffect>) {
        arg.c(ErrorDialogReducer(event))
    }

    class ErrorDialogReducer(val action: SignUpAction) : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a

            // The cast smart-casts action, so message is read from the same ShowErrorDialog; any
            // other action throws here.
            return state.copy(
                showErrorDialog = (action as SignUpAction.ShowErrorDialog).show,
                errorDialogMessage = action.message,
            )
        }

    }
}
