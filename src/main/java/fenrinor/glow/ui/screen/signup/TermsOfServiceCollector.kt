/*
 * Applies a CheckService action to the sign-up state by passing the collector a reducer that
 * stores the new check.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.*

class TermsOfServiceCollector(private val action: SignUpAction) : suspend (D7.d_2<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(collector: D7.d_2<SignUpState, SignUpEffect>) {
        collector.c(TermsOfServiceReducer(action))
    }


    class TermsOfServiceReducer(private val action: SignUpAction) : (D7.c_2<SignUpState>) -> SignUpState {


        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            // The cast throws if any action other than CheckService reaches this reducer.
            val check = (action as SignUpAction.CheckService).check
            // Agree-to-all is recomputed from the four checkboxes, so it becomes true only once
            // all four hold; unchecking the terms clears it.
            return state.copy(
                termsOfServiceCheckBox = check,
                agreeToAllCheckBox = state.privacyPolicyCheckBox && state.locationCheckBox && state.marketingCheckBox && check
            )
        }

    }
}
