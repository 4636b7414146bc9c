/*
 * Assembles the login screen. It remembers input, focus and toast state, creates the Facebook
 * login launcher and callback manager, starts the effects that drive the screen, and renders the
 * content under the language provider. View-model side effects pass through LoginScreenEffect into
 * navigation or the toast flag and message. ToastEffect is keyed on that flag. Email and password
 * are seeded from state only on the first composition, because remember ignores later values of
 * state.
 */
package app.login.screen

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController
import app.locale.LanguageProvider
import app.nav.EventDispatcher
import fenrinor.glow.ui.screen.login.LoginStartEffect
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import kotlinx.coroutines.flow.Flow

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun LoginScreen(
    languageContext: Context,
    navController: NavHostController,
    state: LoginState,
    sideEffect: Flow<LoginSideEffect>,
    onEvent: EventDispatcher,
) {
    val appContext = LocalContext.current
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    val focusManager = LocalFocusManager.current
    val toastShown = remember { mutableStateOf(false) }
    // 0 is the resting value until a Toast side effect writes a string resource id.
    val toastMessage = remember { mutableIntStateOf(0) }
    val emailState = remember { mutableStateOf(state.email) }
    val passwordState = remember { mutableStateOf(state.password) }

    val loginManager = LoginManager.getInstance()
    // Remembering the callback manager keeps one instance shared by the launcher contract and the
    // callback registration across recompositions.
    val callbackManager = remember { CallbackManager.Factory.create() }
    // The result lambda does nothing; the contract is tied to the same callbackManager that the
    // Facebook callback is registered with.
    val launcher = rememberLauncherForActivityResult(
        contract = loginManager.createLogInActivityResultContract(callbackManager),
        onResult = {},
    )

    // With a Unit key, these two effects start once when the screen enters composition and are not
    // restarted by recomposition.
    LaunchedEffect(Unit, LoginStartEffect(onEvent, appContext))
    LaunchedEffect(Unit, LoginScreenEffect(sideEffect, navController, toastShown, toastMessage))
    // Keyed on the flag's value, this effect restarts on every change of the flag, both when it is
    // set and when it is reset.
    LaunchedEffect(toastShown.value, ToastEffect(languageContext, toastShown, toastMessage))
    DisposableEffect(Unit) {
        // Kind 0 returns the onDispose result, so the cast to DisposableEffectResult holds.
        FacebookLoginEffect(loginManager, callbackManager, onEvent, 0).invoke(this) as DisposableEffectResult
    }

    LanguageProvider(languageContext) {
        LoginContentLambda(
            onEvent,
            state,
            emailState,
            passwordState,
            focusRequester,
            languageContext,
            appContext,
            launcher,
            focusManager,
        ).invoke()
    }
}
