@file:OptIn(InternalComposeApi::class)

package fenrinor.glow.ui.screen.home

import androidx.compose.runtime.mutableStateOf
import V.N_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import V.d
import V.k0_2
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.mutableIntStateOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import app.nav.HomeEventHandler
import app.push.PushReceiver
import fenrinor.glow.ui.main.MainActivity
import androidx.navigation.NavHostController

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "SetJavaScriptEnabled")
fun HomeScreen(
    languageContext: Context,
    receiveUrl: String,
    navController: NavHostController,
    state: HomeState,
    sideEffect: Flow<*>,
    viewModel: HomeEventHandler,
    composer: Composer,
    changed: Int
) {
    // Opens a restart group; the scope fetched at the end re-runs this function with the same
    // arguments.
    val restartComposer = composer.startRestartGroup(1330348123)
    val context = restartComposer.consume(LocalContext) as Context
    // The cast fails unless this screen is hosted in MainActivity.
    val activity = context as MainActivity
    val empty = Composer.Empty
    val policy = structuralEqualityPolicy<Boolean>()
    // Each state holder is created once on first composition and stored in a slot, so later frames
    // reuse it instead of resetting it.
    var toastValue = restartComposer.rememberedValue()
    if (toastValue == empty) {
        toastValue = mutableStateOf(false, policy)
        restartComposer.updateRememberedValue(toastValue)
    }
    val showingToast = toastValue as MutableState<Boolean>
    var messageValue = restartComposer.rememberedValue()
    if (messageValue == empty) {
        messageValue = mutableIntStateOf(0)
        restartComposer.updateRememberedValue(messageValue)
    }
    val toastMessage = messageValue as MutableIntState
    var loadingValue = restartComposer.rememberedValue()
    if (loadingValue == empty) {
        // Starts true: the page counts as loading until the WebView reports it finished.
        loadingValue = mutableStateOf(true, policy)
        restartComposer.updateRememberedValue(loadingValue)
    }
    val loading = loadingValue as MutableState<Boolean>
    val lastBackPressTime = Ref.LongRef()
    // Launchers must be registered in the same order on every composition; reordering them breaks
    // slot matching.
    val mediaLauncher = e.b_2.a(ActivityResultContracts.PickVisualMedia(), UriSelectedHandler(viewModel, context), restartComposer, 8)
    val captureLauncher = e.b_2.a(ActivityResultContracts.TakePicture(), BooleanResultHandler(viewModel, context, state), restartComposer, 8)
    val permissionsLauncher = e.b_2.a(ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultReducer(viewModel, context), restartComposer, 8)
    // Chains into permissionsLauncher, so that launcher must be registered before this one.
    val settingsLauncher = e.b_2.a(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(activity, viewModel, permissionsLauncher), restartComposer, 8)
    val intentSenderLauncher = e.b_2.a(ActivityResultContracts.StartIntentSenderForResult(), H0.r_2(3, permissionsLauncher), restartComposer, 8)
    val stringHandlerChanged = restartComposer.changed(viewModel)
    var stringHandler = restartComposer.rememberedValue()
    if (stringHandlerChanged || stringHandler == empty) {
        stringHandler = StringEventHandler(viewModel)
        restartComposer.updateRememberedValue(stringHandler)
    }
    val refreshActionChanged = restartComposer.changed(viewModel)
    var refreshAction = restartComposer.rememberedValue()
    if (refreshActionChanged || refreshAction == empty) {
        refreshAction = CheckNotificationsAction(viewModel)
        restartComposer.updateRememberedValue(refreshAction)
    }
    // The handlers are cached per viewModel, so the callbacks object refers to stable instances.
    val callbacks = PushReceiver(refreshAction as () -> Unit, stringHandler as (String) -> Unit)
    N_2.d(HomeInitEffect(context, callbacks, viewModel, state, null), restartComposer, Unit)
    N_2.a(restartComposer.consume(LocalLifecycleOwner), G3.x_2(context, 2, callbacks), restartComposer)
    N_2.d(
        HomeScreenEffect(
            sideEffect, context, navController, lastBackPressTime, viewModel,
            mediaLauncher, captureLauncher, activity, permissionsLauncher, intentSenderLauncher,
            loading, toastMessage, showingToast, null
        ),
        restartComposer,
        Unit
    )
    val flag = showingToast.value
    // Keyed on the flag value, so this effect restarts every time the flag flips.
    N_2.d(HomeToastEffect(languageContext, showingToast, toastMessage, null), restartComposer, flag)
    // Registers the back handler as disabled.
    e.c_2.a(false, WebViewBackLambda, restartComposer, 48, 1)
    y0.c_2.c(
        languageContext,
        d0.c_2.b(
            210287914,
            restartComposer,
            HomeScreenLambda(state, viewModel, changed, context, loading, receiveUrl, languageContext, mediaLauncher, settingsLauncher)
        ),
        restartComposer,
        56
    )
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Recomposes this screen with the same arguments.
        scope.d = { innerComposer: Any?, _: Any? ->
            HomeScreen(
                languageContext,
                receiveUrl,
                navController,
                state,
                sideEffect,
                viewModel,
                innerComposer as Composer,
                k0_2.c(changed or 1)
            )
        }
    }
}
