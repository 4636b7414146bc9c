// Short names of the Compose runtime's StateFlow.collectAsState() (t_2.l) and mutableStateOf (t_2.B).
package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.StateFlow
import V.fromComposer

object t_2 {
    /**
     * Ignores changed, which compiled Compose code uses to skip unchanged arguments.
     */
    @JvmStatic
    fun <T> l(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = fromComposer(composer) { flow.collectAsState() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> B(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
