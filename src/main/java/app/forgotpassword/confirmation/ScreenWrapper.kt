package app.forgotpassword.confirmation

import app.screen.ForgotPasswordConfirmationScreen
import V.k0_2
import androidx.compose.runtime.Composer
import android.content.Context
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationUiState

/**
 * Restart lambda for the confirmation screen.
 *
 * Invokes the screen again with the same arguments when it is recomposed.
 *
 * @param context Android context passed to the screen.
 * @param email Email address to pass into the confirmation UI.
 * @param navigator Navigation controller passed to the screen.
 * @param state Current confirmation UI state.
 * @param uiEvents Flow of emitted UI events (e.g., navigation, toast).
 * @param onEvent Event dispatcher used to handle screen-specific UI interactions.
 * @param flags Recomposition flags of the original call.
 */
class ScreenWrapper(
    private val context: Context,
    private val email: String,
    private val navigator: NavHostController,
    private val state: ConfirmationUiState,
    private val uiEvents: Flow<UiEvent>,
    private val onEvent: (Action) -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The caller's flags are ORed with 1 to force recomposition when the screen restarts, and
     * k0_2.c converts them before they are passed on; all other arguments are passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = ForgotPasswordConfirmationScreen(
        context = context,
        email = email,
        navigator = navigator,
        state = state,
        uiEvents = uiEvents,
        onEvent = onEvent,
        composer = composer,
        changed = k0_2.c(flags or 1)
    )
}
