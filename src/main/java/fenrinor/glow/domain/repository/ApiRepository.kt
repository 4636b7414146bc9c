/*
 * Domain-side contract for the server calls. Each call takes a HeaderModel that supplies the
 * request's codes and returns the raw Retrofit Response of Gson JSON. Callers check isSuccessful
 * and parse the body themselves.
 */
package fenrinor.glow.domain.repository

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.param.SignUpModel
import retrofit2.Response

interface ApiRepository {
    suspend fun appInfo(model: HeaderModel): Response<JsonObject>

    suspend fun checkSignUp(model: CheckSignUpModel, headerModel: HeaderModel): Response<JsonObject>

    /**
     * This returns a JSON array, unlike the other calls.
     */
    suspend fun commonNationCodes(model: HeaderModel): Response<JsonArray>

    suspend fun confirmReferralCode(referralCode: String, model: HeaderModel): Response<JsonObject>

    /**
     * The access token is used verbatim as the Authorization header value.
     */
    suspend fun myNotificationsNew(accessToken: String, model: HeaderModel): Response<JsonObject>

    /**
     * Asks the server to send a password-reset mail to the given email.
     */
    suspend fun passwordRestMail(email: String, model: HeaderModel): Response<JsonObject>

    suspend fun reSignUp(model: ReSignUpModel, headerModel: HeaderModel): Response<JsonObject>

    suspend fun refreshToken(model: RefreshTokenModel, headerModel: HeaderModel): Response<JsonObject>

    suspend fun signIn(model: SignInModel, headerModel: HeaderModel): Response<JsonObject>

    suspend fun signUp(model: SignUpModel, headerModel: HeaderModel): Response<JsonObject>
}
