/*
 * Retrofit interface. Paths resolve against the client's base URL. Each call suspends and returns
 * the raw Response wrapping Gson JSON, so HTTP error statuses come back as unsuccessful responses
 * rather than exceptions. I/O failures still throw.
 */
package fenrinor.glow.data.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.param.SignUpModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's server API. Every call carries the header model's values as headers
 * (RemoteDataSourceImpl.headersOf).
 */
interface ApiService {
    @GET("api/v1/app-info/android")
    suspend fun appInfo(@HeaderMap headers: Map<String, String>): Response<JsonObject>

    @POST("api/v1/auth/check-sign-up")
    suspend fun checkSignUp(@Body model: CheckSignUpModel, @HeaderMap headers: Map<String, String>): Response<JsonObject>

    /**
     * This is the only call whose body is a JSON array rather than an object.
     */
    @GET("api/v1/common/nation-codes")
    suspend fun commonNationCodes(@HeaderMap headers: Map<String, String>): Response<JsonArray>

    /**
     * Retrofit URL-encodes the referral code before inserting it into the path segment.
     */
    @GET("api/v1/members/referral-codes/{referralCode}")
    suspend fun confirmReferralCode(
        @Path("referralCode") referralCode: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<JsonObject>

    /**
     * The access token is sent verbatim as the Authorization header, so any scheme prefix must
     * already be part of the string.
     */
    @GET("api/v1/my/notifications/new")
    suspend fun myNotificationsNew(
        @Header("Authorization") accessToken: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<JsonObject>

    /**
     * RemoteDataSourceImpl passes a one-entry map with key email as this body.
     */
    @POST("api/v1/auth/password-reset-mail")
    suspend fun passwordRestMail(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<JsonObject>

    @POST("api/v1/auth/re-sign-up")
    suspend fun reSignUp(@Body model: ReSignUpModel, @HeaderMap headers: Map<String, String>): Response<JsonObject>

    /**
     * A refresh request carries no Authorization header of its own; the token data travels in
     * RefreshTokenModel.
     */
    @POST("api/v1/auth/refresh-token")
    suspend fun refreshToken(@Body model: RefreshTokenModel, @HeaderMap headers: Map<String, String>): Response<JsonObject>

    @POST("api/v1/auth/sign-in")
    suspend fun signIn(@Body model: SignInModel, @HeaderMap headers: Map<String, String>): Response<JsonObject>

    @POST("api/v1/auth/sign-up")
    suspend fun signUp(@Body model: SignUpModel, @HeaderMap headers: Map<String, String>): Response<JsonObject>
}
