/*
 * Writes the given common nation codes string through the preference repository's property setter,
 * with no validation done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefCommonNationCodesUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(commonNationCodes: String) {
        prefRepository.commonNationCodes = commonNationCodes
    }
}
