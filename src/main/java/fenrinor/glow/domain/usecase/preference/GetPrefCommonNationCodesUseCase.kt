/*
 * Reads the stored common nation codes string from the preference repository on every call, with
 * no caching.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class GetPrefCommonNationCodesUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(): String {
        return prefRepository.commonNationCodes
    }
}
