package fenrinor.glow.network

import fenrinor.glow.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Marks every request as coming from the Android app, with its version. */
class ApiInterceptor : Interceptor {
    /**
     * header() replaces any earlier value under the same name, so a request cannot set its own
     * Os-Type or App-Version.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Os-Type", "Android")
            .header("App-Version", BuildConfig.VERSION_NAME)
            .build()
    )
}
