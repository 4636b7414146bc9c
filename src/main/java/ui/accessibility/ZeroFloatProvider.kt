/*
 * Returns 0f on every call; DEFAULT_ZERO is a shared instance.
 */
package ui.accessibility

class ZeroFloatProvider(
    arity: Int,
) : () -> Float {
    override fun invoke(): Float = 0f

    companion object {
        @JvmField
        val DEFAULT_ZERO = ZeroFloatProvider(0)
    }
}
