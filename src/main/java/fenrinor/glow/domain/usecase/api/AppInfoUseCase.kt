/*
 * Forwards an app info request built from the header model to the repository and returns its raw
 * Retrofit response unchanged.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class AppInfoUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(model: HeaderModel): Response<JsonObject> {
        return apiRepository.appInfo(model)
    }
}
