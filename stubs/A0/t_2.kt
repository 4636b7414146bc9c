// R8's name of the Compose runtime's StateFlow.collectAsState() (t_2.l).
package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow
import V.fromComposer

object t_2 {
    @JvmStatic
    fun <T> l(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = fromComposer(composer) { flow.collectAsState() }
}
