/*
 * Sets the sign-up state's nationality from a nation-codes result: invoke passes a
 * NationalityReducer to syntax.c, and the reducer builds the new state from currentState.a.
 */
package fenrinor.glow.signup

import fenrinor.glow.domain.model.result.CommonNationCodesResult
import D7.*

internal class NationalityCoroutine(
    private val result: CommonNationCodesResult,
) : suspend (D7.d_2<SignUpState, *>) -> Unit {

    override suspend fun invoke(
        syntax: D7.d_2<SignUpState, *>,
    ) {
        // Reduces the current state with the name of the result.
        syntax.c(
            NationalityReducer(result)
        )
    }

    private class NationalityReducer(
        private val result: CommonNationCodesResult,
    ) : (D7.c_2<SignUpState>) -> SignUpState {

        override fun invoke(currentState: D7.c_2<SignUpState>): SignUpState {
            // The data-class copy changes only nationality, to result.name, so every other sign-up
            // field carries over unchanged.
            return currentState.a.copy(
                nationality = result.name,
            )
        }
    }
}
