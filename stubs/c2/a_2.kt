// The short name of hilt-navigation-compose's factory lookup (a_2.a): a Hilt factory for a navigation
// back-stack entry, none for any other owner.
package c2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import V.fromComposer

object a_2 {
    @JvmStatic
    fun a(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        fromComposer(composer) {
            val context = LocalContext.current
            if (owner is NavBackStackEntry) HiltViewModelFactory(context, owner) else null
        }
}
