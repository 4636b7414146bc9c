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
    private val onNavigate: EventDispatcher,
    private val uiState: LoginState,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val errorState: MutableState<FocusRequester>,
    private val appContext: Context,
    private val activityContext: Context,
    private val callbackManagerRegistry: ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters>,
    private val localeManager: FocusManager,
) {

    @Composable
    operator fun invoke() {
        val activity = activityContext as Activity
        handleBackPress(appContext, activity)

        Scaffold { padding ->
            LoginContent(0,
                onNavigate,
                uiState,
                emailState,
                passwordState,
                errorState,
                activityContext,
                appContext,
                callbackManagerRegistry,
                localeManager,
            ).invoke(padding, currentComposer, 0)
        }
    }
}
