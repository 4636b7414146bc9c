/*
 * Copies a SetId event's id into the sign-up state by handing c an IdReducer.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.*

class IdCollector(val event: SignUpAction) : suspend (D7.d_2<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: D7.d_2<SignUpState, SignUpEffect>) {
        arg.c(IdReducer(event))
    }

    class IdReducer(val action: SignUpAction) : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            // Only id changes; a non-SetId action makes the cast throw ClassCastException.
            return state.copy(
                id = (action as SignUpAction.SetId).id
            )
        }

    }
}
