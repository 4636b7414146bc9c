/*
 * Renders the home navigation destination. It gets the HomeViewModel for the current
 * ViewModelStoreOwner, takes the state and side-effect flow from the view model's store, and wraps
 * the view model in a HomeEventHandler. Everything then goes to HomeScreen along with the
 * constructor's context, route and nav controller. The two replaceable groups are closed inner
 * first before HomeScreen runs.
 */
package app.nav

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import fenrinor.glow.ui.screen.home.HomeViewModel
import fenrinor.glow.ui.screen.home.HomeScreen
import fenrinor.glow.ui.screen.home.HomeState
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class HomeScreenComposable(
    private val context: Context,
    private val route: String,
    private val navController: NavHostController,
    private val stateFlags: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Resolves the Hilt view model from the current ViewModelStoreOwner
        composer.startReplaceableGroup(1890788296)
        // A null owner ends the call with IllegalStateException, so nothing below runs.
        val owner = h2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = c2.a_2.a(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
        // extras; any other owner gets CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val model = h2.b_2.b(HomeViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = model as HomeViewModel
        val homeStore = viewModel.store
        val homeState = A0.t_2.l(homeStore.stateFlow, composer, 8).value
        val homeScope = homeStore.sideEffectFlow
        val homeEventHandler = HomeEventHandler(
            viewModel = viewModel,
        )
        // Kotlin infix calls group left to right, so this is ((stateFlags shr 6) and 0x70) or
        // 0x9200 or 0x08. For stateFlags 0x1C00, the shift gives 0x70, the mask keeps 0x70, and
        // the two ors give 0x9278.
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
