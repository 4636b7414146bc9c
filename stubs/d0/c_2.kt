// The short name of the Compose runtime's rememberComposableLambda (c_2.b(key, composer, block)).
package d0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import V.fromComposer

object c_2 {
    @JvmStatic
    fun b(key: Int, composer: Composer, block: Any): ComposableLambda =
        fromComposer(composer) { rememberComposableLambda(key, true, block) }
}
