package fenrinor.glow.ui.screen.signup

import D7.c_2
import fenrinor.glow.signup.SignUpState

object SignUpEventReducer : Function1<c_2<SignUpState>, SignUpState> {
    override fun invoke(reduceScope: c_2<SignUpState>): SignUpState {
        val currentState = reduceScope.a as SignUpState
        // The third state field is reset to null as well
        return currentState.copy(
            isLoading = true, errorMessageRes = 2131820641, null
        )
    }
}
