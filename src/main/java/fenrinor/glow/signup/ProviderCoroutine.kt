package fenrinor.glow.signup

import app.util.AuthProvider
import D7.*

/**
 * State step that sets the login provider, with an empty text replaced by the email provider.
 */
internal class ProviderCoroutine(
    private val text: String,
) : suspend (D7.d_2<SignUpState, *>) -> Unit {

    // After this step the provider is never empty, because "" stores AuthProvider.Email.value.
    override suspend fun invoke(
        syntax: D7.d_2<SignUpState, *>,
    ) {
        // Reduces the current state with the given text.
        syntax.c(
            ProviderReducer(text)
        )
    }

    private class ProviderReducer(
        private val text: String,
    ) : (D7.c_2<SignUpState>) -> SignUpState {

        override fun invoke(currentState: D7.c_2<SignUpState>): SignUpState {
            // Only a zero-length text is replaced; whitespace-only text is stored as given.
            return currentState.a.copy(
                // An empty text falls back to the default value.
                provider = if (text.length == 0) AuthProvider.Email.value else text,
            )
        }
    }
}
