package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.signup.SignUpState

class MarketingCollector(private val action: SignUpAction) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: Syntax<SignUpState, SignUpEffect>) {
        collector.reduce(MarketingReducer(action))
    }

    class MarketingReducer(private val action: SignUpAction) : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            val check = (action as SignUpAction.CheckMarketing).check
            // The marketing consent also drives its two channel options.
            return state.copy(marketingCheckBox = check,
                appPushCheckBox = check,
                emailCheckBox = check,
                agreeToAllCheckBox = state.privacyPolicyCheckBox && state.termsOfServiceCheckBox && state.locationCheckBox && check)
        }

    }
}
