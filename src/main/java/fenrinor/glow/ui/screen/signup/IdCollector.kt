package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.signup.SignUpState

class IdCollector(val event: SignUpAction) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: Syntax<SignUpState, SignUpEffect>) {
        arg.reduce(IdReducer(event))
    }

    class IdReducer(val action: SignUpAction) : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            return state.copy(
                id = (action as SignUpAction.SetId).id
            )
        }

    }
}
