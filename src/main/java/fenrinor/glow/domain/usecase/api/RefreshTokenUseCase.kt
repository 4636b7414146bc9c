/*
 * Passes the refresh token model and the header model to the repository's refreshToken and returns
 * the raw response, so callers must check success and parse the JSON body themselves.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class RefreshTokenUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(
        model: RefreshTokenModel,
        headerModel: HeaderModel
    ): Response<JsonObject> {
        return apiRepository.refreshToken(model, headerModel)
    }
}
