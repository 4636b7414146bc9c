package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class ReSignUpUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * Takes the same argument shape as SignUpUseCase but routes to reSignUp.
     */
    suspend operator fun invoke(
        model: ReSignUpModel,
        headerModel: HeaderModel
    ): ApiResult<l_2> {
        return apiRepository.reSignUp(model, headerModel)
    }
}
