/*
 * Reads the stored FCM token string from the preference repository on every call, with no caching.
 */
package fenrinor.glow.domain.usecase.preference

import fenrinor.glow.domain.repository.PrefRepository

class GetPrefFCMTokenUseCase(
    private val prefRepository: PrefRepository
) {
    operator fun invoke(): String {
        return prefRepository.fcmToken
    }
}
