/*
 * Writes the given token through the preference repository's fcmToken setter, with no validation
 * done here.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class SetPrefFCMTokenUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(token: String) {
        prefRepository.fcmToken = token
    }
}
