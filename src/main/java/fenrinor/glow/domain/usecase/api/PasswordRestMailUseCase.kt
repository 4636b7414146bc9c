/*
 * Forwards an email address and the header model to the repository's passwordRestMail call and
 * returns its Retrofit response, with no checks made here.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class PasswordRestMailUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(email: String, model: HeaderModel): Response<JsonObject> {
        return apiRepository.passwordRestMail(email, model)
    }
}
