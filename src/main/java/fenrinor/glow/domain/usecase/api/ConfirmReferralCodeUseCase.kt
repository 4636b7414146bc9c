/*
 * Sends a referral code with the header model to the repository for confirmation and hands back
 * the raw Retrofit JSON response without checking it.
 */
package fenrinor.glow.domain.usecase.api

import retrofit2.Response

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.repository.ApiRepository

import com.google.gson.JsonObject

class ConfirmReferralCodeUseCase(
    private val apiRepository: ApiRepository
) {
    suspend operator fun invoke(referralCode: String, model: HeaderModel): Response<JsonObject> {
        return apiRepository.confirmReferralCode(referralCode, model)
    }
}
