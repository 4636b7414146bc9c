/*
 * Writes the given provider through the preference repository's provider property setter, with no
 * validation done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefProviderUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(provider: String) {
        prefRepository.provider = provider
    }
}
