// Short names of Compose runtime effects and state: N_2.d = LaunchedEffect(key, block),
// N_2.a = DisposableEffect(key, effect), h0_2 = MutableIntState, j1_2.a = structuralEqualityPolicy().
package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

typealias h0_2 = MutableIntState

object N_2 {
    /**
     * Takes no changed-flags argument, unlike the runtime's compiled LaunchedEffect, and always
     * passes flags 0 through inComposer.
     */
    @JvmStatic
    fun d(block: suspend CoroutineScope.() -> Unit, composer: Composer, key: Any?) =
        inComposer(composer) { LaunchedEffect(key, block) }

    @JvmStatic
    fun a(key: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
        inComposer(composer) { DisposableEffect(key, effect) }
}

object j1_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
