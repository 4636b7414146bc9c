package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class PasswordRestMailUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * The email is forwarded without any format check; validation must happen before this call.
     */
    suspend operator fun invoke(email: String, model: HeaderModel): ApiResult<l_2> {
        return apiRepository.passwordRestMail(email, model)
    }
}
