/*
 * Applies a CheckLocation event through a LocationReducer handed to c, also recomputing
 * agree-to-all.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.*

class LocationCollector(val event: SignUpAction) : suspend (D7.d_2<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: D7.d_2<SignUpState, SignUpEffect>) {
        arg.c(LocationReducer(event))
    }

    class LocationReducer(val action: SignUpAction) : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            val check = (action as SignUpAction.CheckLocation).check
            // Agree-to-all is true only when the stored privacy, terms and marketing boxes and the
            // new check are all true; marketing false gives false.
            return state.copy(locationCheckBox = check,
                agreeToAllCheckBox = state.privacyPolicyCheckBox && state.termsOfServiceCheckBox && state.marketingCheckBox && check)
        }
    }
}
