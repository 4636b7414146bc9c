/*
 * Turns each Navigate side effect from the view model into a NavHostController call; the scope
 * argument is not used.
 */
package fenrinor.glow.ui.screen.forgotpassword

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Follows the forgot-password screen's navigation: "back" pops it, any other route opens. */
class ForgotPasswordSideEffect(
    private val sideEffects: Flow<ForgotPasswordEffect>,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow completes or this coroutine is cancelled, so
        // nothing after it runs while effects keep coming.
        sideEffects.collect { effect ->
            when (effect) {
                is ForgotPasswordEffect.Navigate ->
                    if (effect.route == "back") navController.popBackStack() else navController.navigate(effect.route)
            }
        }
    }
}
