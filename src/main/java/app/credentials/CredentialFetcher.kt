/*
 * Turns a callback-based credential provider into a suspending call. It picks a provider by API
 * level, links coroutine cancellation to a CancellationSignal, and hands the request, the signal,
 * the result receiver and the callback to that provider. When no provider is found, the failure
 * goes through the same callback instead of being thrown.
 */
package app.credentials

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import app.callback.ContinuationCallback
import app.error.ProviderConfigurationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches a credential from the first provider available on the device.
 */
@SuppressLint("ObsoleteSdkInt")
class CredentialFetcher
   
 {
    suspend fun getCredential(context: Context, request: CredentialRequest): CredentialResponse =
        suspendCancellableCoroutine<CredentialResponse> {
            continuation ->
            val signal = CancellationSignal()
            // Cancelling the coroutine cancels the signal that the provider receives.
            continuation.invokeOnCancellation { signal.cancel() }
            val callback = ContinuationCallback(3, continuation)
            val resultReceiver = CredentialResultReceiver()
            val providerFactory = ProviderFactory(context)
            var provider: CredentialProvider? = null
            // On API 34 and above, the platform provider is preferred when it reports itself
            // available; otherwise the factory's provider is tried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val possibleProvider = PlatformCredentialProvider(context)
                if (possibleProvider.isAvailableOnDevice()) {
                    provider = possibleProvider
                }

                if (provider == null) {
                    provider = providerFactory.getProvider()
                }
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                // Together with the branch above, this covers every API level.
                provider = providerFactory.getProvider()
            }

            if (provider == null) {
                callback.onError(
                    ProviderConfigurationException(
                        "getCredentialAsync no provider dependencies found - " +
                                "please ensure the desired provider dependencies are added",
                        "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
                    )
                )
                // Returning here stops the null provider from reaching onGetCredential.
                return@suspendCancellableCoroutine
            }

            provider.onGetCredential(context, request, signal, resultReceiver, callback)
        }
}
