package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class MyNotificationsNewUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * The access token travels as its own argument, separate from the header model.
     */
    suspend operator fun invoke(accessToken: String, model: HeaderModel): ApiResult<l_2> {
        return apiRepository.myNotificationsNew(accessToken, model)
    }
}
