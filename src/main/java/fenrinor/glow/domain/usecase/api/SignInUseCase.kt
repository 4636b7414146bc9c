/*
 * Sends the sign-in model plus the header model to the repository and returns the untouched
 * Retrofit response, so error status codes reach the caller as they are.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class SignInUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(
        model: SignInModel,
        headerModel: HeaderModel
    ): Response<JsonObject> {
        return apiRepository.signIn(model, headerModel)
    }
}
