package fenrinor.glow.domain.usecase.api

import F7.x_2 as ApiResult

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.l_2

class ConfirmReferralCodeUseCase(
    private val apiRepository: ApiRepository
) {
    /**
     * The referral code is passed unvalidated; an empty string goes to the repository as is.
     */
    suspend operator fun invoke(referralCode: String, model: HeaderModel): ApiResult<l_2> {
        return apiRepository.confirmReferralCode(referralCode, model)
    }
}
