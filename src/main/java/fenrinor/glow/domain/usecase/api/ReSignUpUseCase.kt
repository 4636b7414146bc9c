/*
 * Delegates a re-sign-up request to the repository with the body model first and the header model
 * second, returning the Retrofit response without reading its status or body.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class ReSignUpUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(
        model: ReSignUpModel,
        headerModel: HeaderModel
    ): Response<JsonObject> {
        return apiRepository.reSignUp(model, headerModel)
    }
}
