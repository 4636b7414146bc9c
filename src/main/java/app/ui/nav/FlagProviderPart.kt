package app.ui.nav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController
import app.locale.LanguageProvider
import app.nav.ForgotPasswordEventHandler
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordContent
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordEffect
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordSideEffect
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordUiState
import kotlinx.coroutines.flow.Flow

/**
 * The app part (Companion.showLocalizedScreen, the forgot-password screen composable) of the
 * merged FlagProvider.kt, which stays out of the build with its library parts.
 */
class FlagProvider(@JvmField val kind: Int) {
    companion object Companion {
        /**
         * The forgot-password screen in the given (localized) context. The typed email starts from
         * the state on the first composition only; the side effects are collected once.
         */
        @JvmStatic
        @Composable
        fun showLocalizedScreen(
            context: Context,
            navController: NavHostController,
            viewState: ForgotPasswordUiState,
            sideEffects: Flow<ForgotPasswordEffect>,
            onEventSent: ForgotPasswordEventHandler,
        ) {
            // The requester is held in remembered state, so the same instance survives
            // recompositions.
            val focusRequester = remember { mutableStateOf(FocusRequester()) }
            val focusManager = LocalFocusManager.current
            // Later changes to viewState.email do not reach emailState, so the field keeps what
            // the user types.
            val emailState = remember { mutableStateOf(viewState.email) }
            // The Unit key keeps one collector across recompositions. It restarts only if this
            // leaves and re-enters composition.
            LaunchedEffect(Unit, ForgotPasswordSideEffect(sideEffects, navController))
            LanguageProvider(context) {
                // The focus manager is read outside LanguageProvider and passed into the content.
                ForgotPasswordContent(focusManager, onEventSent, viewState, emailState, focusRequester).invoke()
            }
        }
    }
}
