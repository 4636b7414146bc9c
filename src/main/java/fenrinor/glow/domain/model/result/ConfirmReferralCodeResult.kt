/*
 * Wraps one useYn string flag, whose default allows construction without arguments.
 */
package fenrinor.glow.domain.model.result

data class ConfirmReferralCodeResult(
    val useYn: String = ""
)
