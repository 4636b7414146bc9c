/*
 * Writes the given nation code through the preference repository's nationCode property setter,
 * with no validation done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefNationCodeUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(nationCode: String) {
        prefRepository.nationCode = nationCode
    }
}
