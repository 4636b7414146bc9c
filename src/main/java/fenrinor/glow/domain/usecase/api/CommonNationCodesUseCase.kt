package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.g_2

class CommonNationCodesUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * The result is a JSON array, unlike most calls here which return a JSON object.
     */
    suspend operator fun invoke(model: HeaderModel): ApiResult<g_2> {
        return apiRepository.commonNationCodes(model)
    }
}
