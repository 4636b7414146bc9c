/*
 * Reads the stored community code string from the preference repository on every call, with no
 * caching.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class GetPrefCommunityCodeUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(): String {
        return prefRepository.communityCode
    }
}
