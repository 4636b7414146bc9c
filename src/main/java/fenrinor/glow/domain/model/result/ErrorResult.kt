/*
 * Holds an error response with a message, path, status and per-field errors, all defaulting to
 * empty or zero.
 */
package fenrinor.glow.domain.model.result

data class ErrorResult(
    val error: String = "",
    val message: String = "",
    val path: String = "",
    val timestamp: String = "",
    val status: Int = 0,
    val errors: List<Error> = emptyList()
) {
    /**
     * One entry per failing field, pairing its name with a message.
     */
    data class Error(
        val field: String = "",
        val message: String = ""
    )
}
