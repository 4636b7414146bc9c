/*
 * Runs Google sign-in through the Android Credential Manager. It fetches a credential for the
 * given request. Only when that credential is a Google ID token does it store the account id as
 * snsEmail in the login state and pass the provider, id, subject and display name to
 * LoginViewModel.signInWithAccount. Any exception, including one thrown by signInWithAccount, is
 * printed and swallowed, so the caller never sees a failure.
 */
package fenrinor.glow.ui.screen.login

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.JsonObject
import app.login.screen.LoginState
import org.orbitmvi.orbit.syntax.Syntax
import app.util.AuthProvider
import app.util.JwtDecoder

class GoogleLoginAction(
    private val credentialManager: CredentialManager,
    private val event: LoginEvent,
    private val request: GetCredentialRequest,
    private val viewModel: LoginViewModel,
) : suspend (Syntax<LoginState, *>) -> Unit {

    override suspend fun invoke(syntax: Syntax<LoginState, *>) {
        try {
            val context = (event as LoginEvent.OnLoginGoogle).context
            // Suspends until the credential request completes or throws. The context comes from
            // the OnLoginGoogle event.
            val response = credentialManager.getCredential(context, request)
            val credential = response.credential
            // Any other credential type is dropped silently, with no state change and no sign-in
            // call.
            if (credential is CustomCredential &&
                credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                val bundle = response.credential.data
                val googleCredential = GoogleIdTokenCredential.createFrom(bundle)
                val accountId: String = googleCredential.id
                // A missing display name becomes an empty string, so signInWithAccount always gets
                // a non-null value.
                val displayName: String = googleCredential.displayName ?: ""
                val payload: JsonObject = JwtDecoder.decodePayload(googleCredential.idToken)
                // "sub" is the account's subject claim in the ID token
                val subject: String = if (payload.has("sub")) payload.get("sub").asString else ""
                // The account is stored as the SNS email before signInWithAccount runs, so the state
                // already holds it during sign-in.
                syntax.reduce {
                    state.copy(snsEmail = accountId)
                }
                val provider = AuthProvider.Google.value
                viewModel.signInWithAccount(provider, accountId, subject, displayName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
