package fenrinor.glow.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import app.util2.AuthProvider

/**
 * State step that sets the login provider, with an empty provider replaced by the email provider.
 */
internal class ProviderCoroutine(
    private val provider: String,
) : suspend (Syntax<SignUpState, *>) -> Unit {

    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>,
    ) {
        // Reduces the current state with the given provider.
        syntax.reduce(
            ProviderReducer(provider)
        )
    }

    private class ProviderReducer(
        private val provider: String,
    ) : (IntentContext<SignUpState>) -> SignUpState {

        override fun invoke(currentState: IntentContext<SignUpState>): SignUpState {
            // Only a zero-length provider is replaced; whitespace-only provider is stored as given.
            return currentState.state.copy(
                // An empty provider falls back to the default value.
                provider = if (provider.length == 0) AuthProvider.Email.value else provider,
            )
        }
    }
}
