package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState

class FieldValueCollector(val event: SignUpAction) {

    suspend fun invoke(arg: D7.d_2<SignUpState, SignUpEffect>) {
        arg.c(FieldValueReducer(event))
    }

    class FieldValueReducer(val action: SignUpAction) : (D7.c_2<SignUpState, SignUpEffect>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState, SignUpEffect>): SignUpState {
            val state = scope.a

            return state.copy(
                popupText = (action as SignUpAction.ShowErrorDialog).messageResId
            )
        }

    }
}
