/*
 * Collects sign-up effects from a flow and turns each one into a UI action: navigating with the
 * nav controller, scrolling the form, or raising a toast through two shared Compose states. The
 * call suspends until the flow completes, so it has to be launched from a coroutine.
 */
package fenrinor.glow.ui.screen.signup

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.nav.Screen
import kotlinx.coroutines.flow.Flow

suspend fun SignUpEffectCollector(
    events: Flow<SignUpEffect>,
    navigator: NavHostController,
    scrollState: ScrollState,
    showToast: MutableState<Boolean>,
    toastMessage: MutableIntState,
) {
    // Effects are handled one at a time in emission order, so a suspending scroll delays handling
    // of later effects.
    events.collect { effect ->
        when (effect) {
            is SignUpEffect.Navigate -> {
                // The literal "back" pops one entry instead of navigating, and any other route
                // string is passed to navigate unchanged.
                when (effect.route) {
                    "back" -> navigator.popBackStack()
                    Screen.HomeScreen.instance.route -> {
                        navigator.navigate(Screen.HomeScreen.instance.route) {
                            // Popping up to the graph's own id, inclusively, clears the whole back
                            // stack, so going back from home cannot return to sign-up.
                            popUpTo(navigator.graph.id) { inclusive = true }
                        }
                    }

                    else -> navigator.navigate(effect.route)
                }
            }

            // Scrolls back to the top of the form
            is SignUpEffect.ScrollUp -> scrollState.scrollBy(-scrollState.value.toFloat())
            is SignUpEffect.Toast -> {
                showToast.value = true
                // Stores the effect's string resource id as the toast message and sets showToast to
                // true; other effects are ignored.
                toastMessage.intValue = effect.stringRes
            }

            else -> Unit
        }
    }
}
