package fenrinor.glow.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.domain.model.result.CommonNationCodesResult

/**
 * State step that stores only the name of the given nation code result.
 */
internal class NationalityCoroutine(
    private val result: CommonNationCodesResult,
) : suspend (Syntax<SignUpState, *>) -> Unit {

    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>,
    ) {
        // Reduces the current state with the name of the result.
        syntax.reduce(
            NationalityReducer(result)
        )
    }

    private class NationalityReducer(
        private val result: CommonNationCodesResult,
    ) : (IntentContext<SignUpState>) -> SignUpState {

        override fun invoke(currentState: IntentContext<SignUpState>): SignUpState {
            // Other fields of the result are not kept in the state.
            return currentState.state.copy(
                nationality = result.name,
            )
        }
    }
}
