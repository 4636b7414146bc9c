package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.signup.SignUpState

class LocationCollector(val event: SignUpAction) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: Syntax<SignUpState, SignUpEffect>) {
        arg.reduce(LocationReducer(event))
    }

    class LocationReducer(val action: SignUpAction) : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            val check = (action as SignUpAction.CheckLocation).check
            return state.copy(locationCheckBox = check,
                agreeToAllCheckBox = state.privacyPolicyCheckBox && state.termsOfServiceCheckBox && state.marketingCheckBox && check)
        }
    }
}
