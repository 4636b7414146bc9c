// The outlined form of the composite-key-hash update of a layout node:
// updateRememberedValue(hash), then apply(hash, setter).
package A

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic
    fun l(hash: Int, composer: Composer, value: Int, setter: (Any, Any?) -> Unit) {
        // Unlike Compose's Updater.set, always runs both steps, without the inserting or
        // changed-value check.
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any>(value) { setter(this, it) }
    }
}
