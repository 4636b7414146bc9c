/*
 * Carries newCnt and newNotiYn, defaulting to zero and an empty string.
 */
package fenrinor.glow.domain.model.result

data class MyNotificationsNewResult(val newCnt: Int = 0, val newNotiYn: String = "")
