/*
 * Immutable value holding two strings, both empty by default, compared by value.
 */
package fenrinor.glow.domain.model.param

data class CheckSignUpModel(
    val provider: String = "",
    val email: String = ""
)
