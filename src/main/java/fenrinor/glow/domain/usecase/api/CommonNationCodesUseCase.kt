/*
 * Requests common nation codes with only header values and returns the repository's Retrofit
 * response, whose body is a JSON array rather than an object.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonArray

class CommonNationCodesUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(model: HeaderModel): Response<JsonArray> {
        return apiRepository.commonNationCodes(model)
    }
}
