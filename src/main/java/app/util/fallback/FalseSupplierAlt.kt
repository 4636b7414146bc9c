/*
 * A separate stateless function object that likewise always returns false.
 */
package app.util.fallback

object FalseSupplierAlt : () -> Boolean {
    override fun invoke(): Boolean = false
}
