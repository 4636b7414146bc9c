package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignUpModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class SignUpUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * The response is returned raw as JSON; parsing it is the caller's job.
     */
    suspend operator fun invoke(
        model: SignUpModel,
        headerModel: HeaderModel
    ): ApiResult<l_2> {
        return apiRepository.signUp(model, headerModel)
    }
}
