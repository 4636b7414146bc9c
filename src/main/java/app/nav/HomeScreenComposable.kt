package app.nav

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import fenrinor.glow.ui.screen.home.HomeViewModel
import fenrinor.glow.ui.screen.home.HomeScreen
import fenrinor.glow.ui.screen.home.HomeState
import V.*
import z7.a
import z7.b

/**
 * Navigation destination content for the home route, combining the screen's view model, state and
 * event handler.
 */
class HomeScreenComposable(
    private val context: Context,
    private val route: String,
    private val navController: m2.D_2,
    private val stateFlags: Int
) : (x.k_2, m2.i_2, V.j_2, Int) -> Unit {
    override fun invoke(
        composableScope: x.k_2,
        entry: m2.i_2,
        composer: V.j_2,
        flags: Int
    ) {
        // Resolves the Hilt view model from the current ViewModelStoreOwner
        composer.f(1890788296)
        // Throws when no ViewModelStoreOwner is in scope, since the view model cannot be scoped
        // without one.
        val owner = h2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = c2.a_2.a(owner, composer)
        composer.f(1729797275)
        // Owners without a default factory get empty creation extras, so nothing from saved state
        // or arguments is supplied.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val model = h2.b_2.b(HomeViewModel::class.java, owner, factory, extras, composer)
        composer.F()
        composer.F()
        val viewModel = model as HomeViewModel
        val homeStore = viewModel.store
        // Collecting the store's state here makes each new state recompose HomeScreen.
        val homeState = A0.t_2.l(homeStore.b(), composer, 8).getValue()
        val homeScope = homeStore.a()
        val homeEventHandler = HomeEventHandler(
            viewModel = viewModel,
        )
        // Kotlin infix calls bind left to right: ((stateFlags shr 6) and 0x70) or 0x9200 or 0x08.
        // Example: stateFlags = 0x1C0 gives 0x7 and 0x70 = 0, so the result is 0x9208.
        val stateFlagsUpdated = stateFlags shr(6) and 0x70 or 0x9200 or 0x08
        HomeScreen(
            context,
            route,
            navController,
            homeState as HomeState,
            homeScope,
            homeEventHandler,
            composer,
            stateFlagsUpdated
        )
    }
}
