/*
 * Stateless function object whose every call returns the constant false.
 */
package app.util.fallback

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
