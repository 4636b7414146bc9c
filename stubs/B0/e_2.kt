// The short name of Compose's Updater.set (e_2.T(setter, composer, value)).
package B0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object e_2 {
    @JvmStatic
    fun T(setter: (Any, Any?) -> Unit, composer: Composer, value: Any?) {
        Updater<Any>(composer).set(value) { setter(this, it) }
    }
}
