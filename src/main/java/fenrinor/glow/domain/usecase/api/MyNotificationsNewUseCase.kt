/*
 * Requests new notifications, passing the access token separately from the header model, and
 * returns the repository's Retrofit response exactly as it is received.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class MyNotificationsNewUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(accessToken: String, model: HeaderModel): Response<JsonObject> {
        return apiRepository.myNotificationsNew(accessToken, model)
    }
}
