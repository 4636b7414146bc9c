/*
 * Reads the stored access token string from the preference repository on every call, with no
 * caching.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class GetPrefAccessTokenUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(): String {
        return prefRepository.accessToken
    }
}
