package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState

class FirstToggleCollector(private val action: SignUpAction) {
    suspend fun invoke(collector: D7.d_2<SignUpState, SignUpEffect>) {
        collector.c(FirstToggleReducer(action))
    }

    class FirstToggleReducer(private val action: SignUpAction) : (D7.c_2<SignUpState, SignUpEffect>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState, SignUpEffect>): SignUpState {
            val state = scope.a
            val check = (action as SignUpAction.CheckMarketing).check
            // The marketing consent also drives its two channel options.
            return state.copy(marketingCheckBox = check,
                marketingSmsCheckBox = check,
                marketingEmailCheckBox = check,
                isAllTermsChecked = state.privacyPolicyCheckBox && state.termsOfServiceCheckBox && state.locationCheckBox && check)
        }

    }
}
