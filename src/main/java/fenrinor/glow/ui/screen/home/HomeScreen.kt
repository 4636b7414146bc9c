/*
 * Builds the home screen in a fixed order. It first remembers three pieces of state, then creates
 * the activity-result launchers and push callbacks, starts its effects, and finally shows
 * HomeScreenLambda through ScreenHost. Values flow downward: loading, the media launcher and the
 * settings launcher reach the content lambda, while all launchers and the toast counters go to
 * HomeScreenEffect. Each rememberedValue call reads the next slot, so reordering the remembered
 * values changes which value lands where.
 */
package fenrinor.glow.ui.screen.home

import A0.t_2
import V.N_2
import V.h0_2
import V.j0_2
import V.j1_2
import V.k0_2
import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.jvm.internal.Ref
import V.*
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import app.locale.ScreenHost
import app.nav.HomeEventHandler
import app.push.PushReceiver
import fenrinor.glow.ui.main.MainActivity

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
    val restartComposer = composer.startRestartGroup(1330348123)
    val context = restartComposer.o(LocalContext) as Context
    // The cast throws a ClassCastException unless the local context is a MainActivity.
    val activity = context as MainActivity
    val empty = Composer.Empty
    val policy = j1_2.a
    var flagValue = restartComposer.rememberedValue()
    // Each remembered value is created only on the first pass, while its slot still holds
    // Composer.Empty: flagState starts false and countState starts at 0.
    if (flagValue == empty) {
        flagValue = t_2.B(false, policy)
        restartComposer.updateRememberedValue(flagValue)
    }
    val flagState = flagValue as j0_2<Boolean>
    var countValue = restartComposer.rememberedValue()
    if (countValue == empty) {
        countValue = k0_2.b(0)
        restartComposer.updateRememberedValue(countValue)
    }
    val countState = countValue as h0_2
    var loadingValue = restartComposer.rememberedValue()
    if (loadingValue == empty) {
        // Starts true: the page counts as loading until the WebView reports it finished.
        loadingValue = t_2.B(true, policy)
        restartComposer.updateRememberedValue(loadingValue)
    }
    val loading = loadingValue as j0_2<Boolean>
    // A new LongRef is made on every pass and is handed only to HomeScreenEffect.
    val lastBackPressTime = Ref.LongRef()
    val mediaLauncher = e.b_2.a(PickVisualMedia(), UriSelectedHandler(viewModel, context), restartComposer, 8)
    val captureLauncher = e.b_2.a(TakePicture(), CameraResultHandler(viewModel, context, state), restartComposer, 8)
    val permissionsLauncher = e.b_2.a(RequestMultiplePermissions(), PermissionsResultHandler(viewModel, context), restartComposer, 8)
    // permissionsLauncher must be created before the settings and intent-sender launchers, since
    // both of their handlers take it.
    val settingsLauncher = e.b_2.a(StartActivityForResult(), PermissionResultHandler(activity, viewModel, permissionsLauncher), restartComposer, 8)
    val intentSenderLauncher = e.b_2.a(StartIntentSenderForResult(), LocationSettingsResultHandler(3, permissionsLauncher), restartComposer, 8)
    val stringHandlerChanged = restartComposer.changed(viewModel)
    var stringHandler = restartComposer.rememberedValue()
    // The string and refresh callbacks are rebuilt only on the first pass or when viewModel
    // changed.
    if (stringHandlerChanged || stringHandler == empty) {
        stringHandler = ReceiveUrlHandler(viewModel)
        restartComposer.updateRememberedValue(stringHandler)
    }
    val refreshActionChanged = restartComposer.changed(viewModel)
    var refreshAction = restartComposer.rememberedValue()
    if (refreshActionChanged || refreshAction == empty) {
        refreshAction = CheckNotificationsAction(viewModel)
        restartComposer.updateRememberedValue(refreshAction)
    }
    // PushReceiver itself is built on every pass from the two remembered callbacks. The same
    // instance goes to both HomeInitEffect and PushReceiverDisposer.
    val callbacks = PushReceiver(refreshAction as () -> Unit, stringHandler as (String) -> Unit)
    N_2.d(HomeInitEffect(context, callbacks, viewModel, state, null), restartComposer, Unit)
    N_2.a(restartComposer.o(LocalLifecycleOwner), PushReceiverDisposer(context, 2, callbacks), restartComposer)
    N_2.d(
        HomeScreenEffect(
            sideEffect, context, navController, lastBackPressTime, viewModel,
            mediaLauncher, captureLauncher, activity, permissionsLauncher, intentSenderLauncher,
            loading, countState, flagState, null
        ),
        restartComposer,
        Unit
    )
    val flag = flagState.value
    // flag is passed as the key here, while the other N_2.d calls use Unit, so only
    // HomeToastEffect is keyed to the current flagState value.
    N_2.d(HomeToastEffect(languageContext, flagState, countState, null), restartComposer, flag)
    e.c_2.a(false, WebViewBackLambda, restartComposer, 48, 1)
    // changed is passed through to HomeScreenLambda, which forwards it to HomeBottomBar as
    // changedState.
    ScreenHost.show(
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
