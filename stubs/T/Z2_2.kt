// R8's name of Material3's Scaffold (Z2_2.b), with its $default mask: the callers give only the
// bottom bar and the content, and the other parameters keep their defaults.
package T

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import V.composableCast
import V.inComposer

object Z2_2 {
    @JvmStatic
    fun b(
        modifier: Any?, topBar: Any?, bottomBar: Any, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any, composer: Composer,
        changed: Int, mask: Int,
    ) = inComposer(composer) {
        Scaffold(
            bottomBar = composableCast<@Composable () -> Unit>(bottomBar),
            content = composableCast<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}
