/*
 * Pairs successCnt with errorCnt; both default to zero when not supplied.
 */
package fenrinor.glow.domain.model.result

data class PasswordRestMailResult(val successCnt: Int = 0, val errorCnt: Int = 0)
