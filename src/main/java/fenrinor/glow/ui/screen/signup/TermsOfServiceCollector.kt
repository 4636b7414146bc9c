package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.signup.SignUpState

class TermsOfServiceCollector(private val action: SignUpAction) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: Syntax<SignUpState, SignUpEffect>) {
        collector.reduce(TermsOfServiceReducer(action))
    }


    class TermsOfServiceReducer(private val action: SignUpAction) : (IntentContext<SignUpState>) -> SignUpState {


        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            val check = (action as SignUpAction.CheckService).check
            return state.copy(
                termsOfServiceCheckBox = check,
                agreeToAllCheckBox = state.privacyPolicyCheckBox && state.locationCheckBox && state.marketingCheckBox && check
            )
        }

    }
}
