package app.forgotpassword.confirmation

import app.nav.Screen
import m2.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Coroutine-based event handling loop for processing UI events.
 *
 * Collects one-time events from the ViewModel and delegates them to an [EventCollector].
 *
 * @param uiEvents Flow of UI events from ViewModel
 * @param navigator Controller used for screen navigation
 * @param toastShown State set to true when a toast is shown
 * @param toastMessage State that receives the toast's string resource
 */
suspend fun EventHandlingCoroutine(
    uiEvents: Flow<UiEvent>,
    navigator: NavHostController,
    toastShown: MutableState<Boolean>,
    toastMessage: MutableIntState,
) = uiEvents.collect(
    EventCollector(
        navigator = navigator,
        toastShown = toastShown,
        toastMessage = toastMessage
    )
)

/**
 * Event collector class that reacts to specific [UiEvent]s.
 *
 * Responsibilities:
 * - Navigate back when the route is "back"
 * - Navigate to the login route with [NavigateWithPopUp]
 * - Show a toast message
 *
 * @property navigator Controller for handling navigation
 * @property toastShown State set to true when a toast is shown
 * @property toastMessage State that receives the toast's string resource
 */
class EventCollector(
    private val navigator: NavHostController,
    private val toastShown: MutableState<Boolean>,
    private val toastMessage: MutableIntState,
) : FlowCollector<UiEvent> {
    // Only Navigate and Toast are handled; every other route is ignored.
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.Navigate -> when (value.route) {
                "back" -> navigator.popBackStack()
                // Navigating to the login route pops the back stack to its start destination inclusive, so
                // back does not return here.
                Screen.LoginScreen.instance.route -> navigator.j(
                    NavigateWithPopUp(navigator = navigator),
                    value.route
                )

                else -> {}
            }

            // Show the toast with the given message
            is UiEvent.Toast -> {
                // The flag is set before the resource is handed over, so observers see both on the
                // same event.
                toastShown.value = true
                toastMessage.intValue = value.stringRes
            }
        }
    }
}
