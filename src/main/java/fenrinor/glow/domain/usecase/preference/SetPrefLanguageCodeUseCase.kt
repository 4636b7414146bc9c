/*
 * Writes the given language code through the preference repository's languageCode property setter,
 * with no validation done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefLanguageCodeUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(languageCode: String) {
        prefRepository.languageCode = languageCode
    }
}
