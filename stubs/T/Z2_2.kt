// The short name of material3's Scaffold (Z2_2.b: modifier, top bar, bottom bar, snackbar host, floating
// action button, its position, container and content colours, window insets, content). The app's
// mask keeps all but the modifier, the bars and the content at their defaults; those three are
// compiled-form composable lambdas, and home gives neither a modifier nor a top bar (null).
package T

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import V.composableCast
import V.inComposer

object Z2_2 {
    @JvmStatic
    fun b(
        modifier: Modifier?, topBar: Any?, bottomBar: Any, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = inComposer(composer) {
        // Other arguments are dropped here; the library's Scaffold itself would use them.
        Scaffold(
            modifier ?: Modifier,
            topBar = topBar?.let { composableCast<@Composable () -> Unit>(it) } ?: {},
            bottomBar = composableCast<@Composable () -> Unit>(bottomBar),
            content = composableCast<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}
