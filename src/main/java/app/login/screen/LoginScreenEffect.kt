/*
 * Collects login side effects while its LaunchedEffect lives and turns each into navigation or
 * toast state. A Navigate to the home route clears the whole back stack first, so back cannot
 * return to login; other routes are pushed normally. A Toast only sets the shared flag and message
 * id, and display is left to the effect keyed on that flag.
 */
package app.login.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.nav.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoginScreenEffect(
    private val sideEffects: Flow<LoginSideEffect>,
    private val nav: NavHostController,
    private val toastShown: MutableState<Boolean>,
    private val toastMessage: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the effect's coroutine is cancelled, so one instance handles
        // every event for the screen's lifetime.
        sideEffects.collect { event ->
            when (event) {
                is LoginSideEffect.Navigate -> {
                    val home: Screen = Screen.HomeScreen.instance
                    if (event.route == home.route) {
                        nav.navigate(home.route) {
                            // Popping up to the graph id with inclusive set removes every
                            // destination, including the graph itself.
                            popUpTo(nav.graph.id) { inclusive = true }
                        }
                    } else {
                        nav.navigate(event.route)
                    }
                }
                is LoginSideEffect.Toast -> {
                    // Flipping the flag to true is what restarts the toast effect keyed on it.
                    toastShown.value = true
                    toastMessage.intValue = event.stringRes
                }
            }
        }
    }
}
