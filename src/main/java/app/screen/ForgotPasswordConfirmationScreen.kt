package app.screen

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.forgotpassword.confirmation.Action
import app.forgotpassword.confirmation.ContentComposable
import app.forgotpassword.confirmation.EventHandlingCoroutine
import app.forgotpassword.confirmation.ScreenContentComposable
import app.forgotpassword.confirmation.ScreenWrapper
import app.forgotpassword.confirmation.TopBarContent
import app.forgotpassword.confirmation.UiEvent
import app.locale.LanguageProvider
import app.login.screen.ToastEffect
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationUiState
import kotlinx.coroutines.flow.Flow
import V.composableCast
import V.inComposer

/**
 * The confirmation screen after a reset mail, in the compiled form that ScreenWrapper restarts: the
 * top bar with back, the email with the resend link, the login button and the error dialog, in the
 * screen's language; its one-time events navigate or ask for a toast, shown once.
 */
fun ForgotPasswordConfirmationScreen(
    context: Context,
    email: String,
    navigator: NavHostController,
    state: ConfirmationUiState,
    uiEvents: Flow<UiEvent>,
    onEvent: (Action) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // This fixed key ties the restart group to this screen across recompositions. Changing it
    // resets the remembered toast flags.
    val restartComposer = composer.startRestartGroup(-1325839046)
    inComposer(restartComposer) {
        // The toast flags are remembered so they survive recomposition. The event coroutine and
        // ToastEffect share these same two holders.
        val toastShown = remember { mutableStateOf(false) }
        val toastMessage = remember { mutableIntStateOf(0) }
        // Keyed on Unit, this effect launches once while the screen stays composed, not on every
        // recomposition.
        LaunchedEffect(Unit) { EventHandlingCoroutine(uiEvents, navigator, toastShown, toastMessage) }
        // The effect relaunches whenever toastShown flips. ToastEffect only shows a toast when it
        // is true.
        LaunchedEffect(toastShown.value, ToastEffect(context, toastShown, toastMessage))
        LanguageProvider(context) {
            Scaffold(
                topBar = composableCast(TopBarContent(onEvent)),
                bottomBar = composableCast(ContentComposable(onEvent)),
                content = composableCast(ScreenContentComposable(changed, onEvent, state, email)),
            )
        }
    }
    // The result is null when nothing read state. Otherwise ScreenWrapper recomposes with the same
    // arguments.
    restartComposer.endRestartGroup()?.updateScope(ScreenWrapper(context, email, navigator, state, uiEvents, onEvent, changed))
}
