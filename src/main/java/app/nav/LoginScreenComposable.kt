/*
 * Renders the login navigation destination in the same way as HomeScreenComposable. Inside two
 * nested replaceable groups it gets a LoginViewModel, then takes the state and side-effect flow
 * from the view model's container. It builds an EventDispatcher around the view model. LoginScreen
 * is called from the block given to inComposer, rather than receiving the composer and flags
 * directly.
 */
package app.nav

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import fenrinor.glow.ui.screen.login.LoginViewModel
import app.login.screen.LoginScreen
import app.login.screen.LoginState
import V.inComposer
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class LoginScreenComposable(
    private val context: Context,
    private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Resolves the Hilt view model from the current ViewModelStoreOwner
        composer.startReplaceableGroup(1890788296)
        val owner = h2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = c2.a_2.a(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // As on the home screen, extras come from the owner only when it implements
        // HasDefaultViewModelProviderFactory; otherwise they are CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val model = h2.b_2.b(LoginViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = model as LoginViewModel
        val loginStore = viewModel.container
        // The value read here is cast to LoginState when LoginScreen is called, so any other type
        // would throw ClassCastException there.
        val loginState = A0.t_2.l(loginStore.stateFlow, composer, 8).value
        val loginScope = loginStore.sideEffectFlow
        // The dispatcher holds the view model, so login events from LoginScreen reach it without
        // the screen seeing the view model.
        val eventDispatcher = EventDispatcher(
            viewModel
        )

        inComposer(composer, 4168) {
            LoginScreen(context, navController, loginState as LoginState, loginScope, eventDispatcher)
        }
    }
}
