package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState

class ErrorMessageCollector(val event: SignUpAction) {

    suspend fun invoke(arg: D7.d_2<SignUpState, SignUpEffect>) {
        arg.c(ErrorMessageReducer(event))
    }

    class ErrorMessageReducer(val action: SignUpAction) : (D7.c_2<SignUpState, SignUpEffect>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState, SignUpEffect>): SignUpState {
            val state = scope.a
            return state.copy(
                id = (action as SignUpAction.SetId).id
            )
        }

    }
}
