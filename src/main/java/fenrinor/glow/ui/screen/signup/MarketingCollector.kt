/*
 * Applies a CheckMarketing event through a MarketingReducer handed to c, setting the marketing box
 * and recomputing agree-to-all.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.*

class MarketingCollector(private val action: SignUpAction) : suspend (D7.d_2<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: D7.d_2<SignUpState, SignUpEffect>) {
        collector.c(MarketingReducer(action))
    }

    class MarketingReducer(private val action: SignUpAction) : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            // Example: unchecking marketing clears appPushCheckBox and emailCheckBox and makes
            // agree-to-all false; checking it sets agree-to-all only if privacy, terms and
            // location are already true.
            val check = (action as SignUpAction.CheckMarketing).check
            // The marketing consent also drives its two channel options.
            return state.copy(marketingCheckBox = check,
                appPushCheckBox = check,
                emailCheckBox = check,
                agreeToAllCheckBox = state.privacyPolicyCheckBox && state.termsOfServiceCheckBox && state.locationCheckBox && check)
        }

    }
}
