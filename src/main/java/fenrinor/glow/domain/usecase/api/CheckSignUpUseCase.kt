/*
 * Passes the sign-up check body and the header model, in that order, to the repository's
 * checkSignUp and returns the Retrofit response without inspecting it.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class CheckSignUpUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(
        model: CheckSignUpModel,
        headerModel: HeaderModel
    ): Response<JsonObject> {
        return apiRepository.checkSignUp(model, headerModel)
    }
}
