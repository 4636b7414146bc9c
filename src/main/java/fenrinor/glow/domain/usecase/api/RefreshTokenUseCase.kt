package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class RefreshTokenUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * Failures, including an expired refresh token, come back in the result rather than as
     * exceptions.
     */
    suspend operator fun invoke(
        model: RefreshTokenModel,
        headerModel: HeaderModel
    ): ApiResult<l_2> {
        // Storing any new token is left to the caller; this call does not write preferences.
        return apiRepository.refreshToken(model, headerModel)
    }
}
