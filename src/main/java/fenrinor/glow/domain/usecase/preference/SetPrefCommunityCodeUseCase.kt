/*
 * Writes the given community code through the preference repository's communityCode property
 * setter, with no validation done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefCommunityCodeUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(communityCode: String) {
        prefRepository.communityCode = communityCode
    }
}
