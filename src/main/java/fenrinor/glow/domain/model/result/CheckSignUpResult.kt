/*
 * Wraps one signUpYn string flag, whose default allows no-argument construction.
 */
package fenrinor.glow.domain.model.result

data class CheckSignUpResult(
    val signUpYn: String = ""
)
