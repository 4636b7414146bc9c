/*
 * Composable entry for the login content. It installs back-press handling, then renders
 * LoginContent inside a Scaffold. LoginContent is built with kind 0 and invoked directly with the
 * Scaffold padding and the current composer, instead of being called as a composable function.
 */
package app.login.screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.nav.EventDispatcher
import app.util.handleBackPress
import androidx.compose.runtime.currentComposer
import fenrinor.glow.ui.screen.login.LoginContent
import com.facebook.CallbackManager

class LoginContentLambda(
    private val onEvent: EventDispatcher,
    private val uiState: LoginState,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val focusRequester: MutableState<FocusRequester>,
    private val languageContext: Context,
    private val activityContext: Context,
    private val facebookLauncher: ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters>,
    private val focusManager: FocusManager,
) {

    @Composable
    operator fun invoke() {
        // The cast requires activityContext to be an Activity; any other Context throws.
        val activity = activityContext as Activity
        // Back handling is set up on each composition of this lambda, before the Scaffold content.
        handleBackPress(languageContext, activity)

        Scaffold { padding ->
            LoginContent(0,
                onEvent,
                uiState,
                emailState,
                passwordState,
                focusRequester,
                activityContext,
                languageContext,
                facebookLauncher,
                focusManager,
            ).invoke(padding, currentComposer, 0)
        }
    }
}
