package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.signup.SignUpState

class PrivacyPolicyCollector(private val action: SignUpAction) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: Syntax<SignUpState, SignUpEffect>) {
        collector.reduce(PrivacyPolicyReducer(action))
    }


    class PrivacyPolicyReducer(private val action: SignUpAction) : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            val check = (action as SignUpAction.CheckPrivacy).check
            return state.copy(privacyPolicyCheckBox = check,
                agreeToAllCheckBox = state.termsOfServiceCheckBox && state.locationCheckBox && state.marketingCheckBox && check)
        }

    }
}
