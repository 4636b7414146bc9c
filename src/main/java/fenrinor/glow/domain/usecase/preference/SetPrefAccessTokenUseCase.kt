/*
 * Writes the given token through the preference repository's accessToken property setter, with no
 * validation done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefAccessTokenUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(token: String) {
        prefRepository.accessToken = token
    }
}
