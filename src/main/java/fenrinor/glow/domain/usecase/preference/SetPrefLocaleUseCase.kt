/*
 * Writes the given locale through the preference repository's locale setter, with no validation
 * done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefLocaleUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(locale: String) {
        prefRepository.locale = locale
    }
}
