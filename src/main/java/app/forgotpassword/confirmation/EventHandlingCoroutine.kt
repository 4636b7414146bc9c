package app.forgotpassword.confirmation

import app.nav.Screen
import c7.b
import m2.*
import V.i
import c7.e_2
import c7.f_2
import m2.D_2
import V.h0_2
import V.j0_2

/**
 * Coroutine-based event handling loop for processing UI events.
 *
 * Collects one-time events from the ViewModel and delegates them to an [EventCollector].
 *
 * @param uiEvents Flow of UI events from ViewModel
 * @param navigator Controller used for screen navigation
 * @param loadingState State set to true when a toast is shown
 * @param scrollState State that receives the toast's string resource
 */
suspend fun EventHandlingCoroutine(
    uiEvents: e_2<UiEvent>,
    navigator: D_2,
    loadingState: j0_2<Boolean>,
    scrollState: h0_2,
) = uiEvents.b(
    EventCollector(
        navigator = navigator,
        loadingState = loadingState,
        scrollState = scrollState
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
 * @property loadingState State set to true when a toast is shown
 * @property scrollState State that receives the toast's string resource
 */
class EventCollector(
    private val navigator: D_2,
    private val loadingState: j0_2<Boolean>,
    private val scrollState: h0_2,
) : f_2<UiEvent> {
    // Only Navigate and Toast are handled; every other route is ignored.
    override suspend fun e(value: UiEvent) {
        when (value) {
            is UiEvent.Navigate -> when (value.route) {
                "back" -> navigator.m()
                // Navigating to the login route pops the back stack to f().w inclusive, so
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
                loadingState.value = true
                scrollState.i(value.stringRes)
            }
        }
    }
}
