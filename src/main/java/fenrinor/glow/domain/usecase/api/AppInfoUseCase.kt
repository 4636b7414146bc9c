package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

/**
 * Thin wrapper so callers depend on this use case rather than on ApiRepository directly.
 */
class AppInfoUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * Returns whatever the repository yields, including failures; nothing is caught or retried
     * here.
     */
    suspend operator fun invoke(model: HeaderModel): ApiResult<l_2> {
        return apiRepository.appInfo(model)
    }
}
