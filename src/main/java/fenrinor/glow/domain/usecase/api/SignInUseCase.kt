package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class SignInUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * Credentials travel in the model; headers go separately, matching the other auth calls.
     */
    suspend operator fun invoke(
        model: SignInModel,
        headerModel: HeaderModel
    ): ApiResult<l_2> {
        return apiRepository.signIn(model, headerModel)
    }
}
