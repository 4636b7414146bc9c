/*
 * Adapts each repository call to ApiService. Every HeaderModel is turned into four request headers
 * by headersOf. Bodies and path values pass through unchanged, and the Retrofit Response is
 * returned as is. No parsing, retry or error handling happens here, so callers must check the
 * response themselves.
 */
package fenrinor.glow.data.datasource

import fenrinor.glow.data.api.ApiService
import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.param.SignUpModel

class RemoteDataSourceImpl(private val apiService: ApiService) : RemoteDataSource {
    override suspend fun appInfo(model: HeaderModel) = apiService.appInfo(headersOf(model))

    override suspend fun checkSignUp(model: CheckSignUpModel, headerModel: HeaderModel) =
        apiService.checkSignUp(model, headersOf(headerModel))

    override suspend fun commonNationCodes(model: HeaderModel) = apiService.commonNationCodes(headersOf(model))

    override suspend fun confirmReferralCode(referralCode: String, model: HeaderModel) =
        apiService.confirmReferralCode(referralCode, headersOf(model))

    /**
     * The token is forwarded untouched and becomes the Authorization header.
     */
    override suspend fun myNotificationsNew(accessToken: String, model: HeaderModel) =
        apiService.myNotificationsNew(accessToken, headersOf(model))

    /**
     * The email is wrapped in a one-entry map, so the request body is an object with the single
     * key email.
     */
    override suspend fun passwordRestMail(email: String, model: HeaderModel) =
        apiService.passwordRestMail(mapOf("email" to email), headersOf(model))

    override suspend fun reSignUp(model: ReSignUpModel, headerModel: HeaderModel) =
        apiService.reSignUp(model, headersOf(headerModel))

    override suspend fun refreshToken(model: RefreshTokenModel, headerModel: HeaderModel) =
        apiService.refreshToken(model, headersOf(headerModel))

    override suspend fun signIn(model: SignInModel, headerModel: HeaderModel) =
        apiService.signIn(model, headersOf(headerModel))

    override suspend fun signUp(model: SignUpModel, headerModel: HeaderModel) =
        apiService.signUp(model, headersOf(headerModel))

    /**
     * The four header names are fixed. For example, a model with communityCode "kr" and
     * languageCode "ko" sends Community-Code: kr and Language-Code: ko, together with the
     * Accept-Language and Nation-Code headers.
     */
    companion object {
        /** The header model as request headers; the server reads the codes from them. */
        fun headersOf(model: HeaderModel): Map<String, String> = mapOf(
            "Accept-Language" to model.acceptLanguage,
            "Community-Code" to model.communityCode,
            "Nation-Code" to model.nationCode,
            "Language-Code" to model.languageCode,
        )
    }
}
