/*
 * Sends the sign-up model and the header model to the repository's signUp and returns the Retrofit
 * response untouched, leaving status and body checks to callers.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignUpModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class SignUpUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(
        model: SignUpModel,
        headerModel: HeaderModel
    ): Response<JsonObject> {
        return apiRepository.signUp(model, headerModel)
    }
}
