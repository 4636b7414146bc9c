package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.signup.SignUpState

class ErrorDialogCollector(val event: SignUpAction) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: Syntax<SignUpState, SignUpEffect>) {
        arg.reduce(ErrorDialogReducer(event))
    }

    class ErrorDialogReducer(val action: SignUpAction) : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state

            return state.copy(
                showErrorDialog = (action as SignUpAction.ShowErrorDialog).show,
                errorDialogMessage = action.message,
            )
        }

    }
}
