/*
 * A shared zero-argument action that does nothing, usable as a default callback.
 */
package app.util

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
