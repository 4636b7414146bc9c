package app.nav

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import fenrinor.glow.ui.screen.login.LoginViewModel
import app.login.screen.LoginScreen
import app.login.screen.LoginState
import V.*
import z7.a
import z7.b

/**
 * Navigation destination content for the login route, built the same way as the home destination.
 */
class LoginScreenComposable(
    private val context: Context,
    private val navController: m2.D_2
) : (x.k_2, m2.i_2, V.j_2, Int) -> Unit {
    override fun invoke(
        composableScope: x.k_2,
        entry: m2.i_2,
        composer: V.j_2,
        flags: Int
    ) {
        // Resolves the Hilt view model from the current ViewModelStoreOwner
        composer.f(1890788296)
        // Throws when no ViewModelStoreOwner is in scope.
        val owner = h2.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = c2.a_2.a(owner, composer)
        composer.f(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val model = h2.b_2.b(LoginViewModel::class.java, owner, factory, extras, composer)
        composer.F()
        composer.F()
        val viewModel = model as LoginViewModel
        val loginStore = viewModel.container
        // Collecting the store's state here makes each new state recompose LoginScreen.
        val loginState = A0.t_2.l(loginStore.b(), composer, 8).getValue()
        val loginScope = loginStore.a()
        val eventDispatcher = EventDispatcher(
            viewModel
        )

        // The flags passed to LoginScreen are the fixed value 4168, unlike the home route, which
        // derives them from stateFlags.
        inComposer(composer, 4168) {
            LoginScreen(context, navController, loginState as LoginState, loginScope, eventDispatcher)
        }
    }
}
