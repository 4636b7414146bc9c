// Short names of lifecycle-viewmodel-compose: a_2.a = LocalViewModelStoreOwner.current,
// b_2.b = viewModel(modelClass, owner, key = null, factory, extras).
package h2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import V.fromComposer

object a_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = fromComposer(composer) { LocalViewModelStoreOwner.current }
}

object b_2 {
    @JvmStatic
    fun <T : ViewModel> b(
        modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras,
        composer: Composer,
    ): T = fromComposer(composer) { viewModel(modelClass, owner, null, factory, extras) }
}
