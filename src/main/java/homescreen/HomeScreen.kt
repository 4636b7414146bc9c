package homescreen

import A0.t_2
import V.N_2
import V.h0_2
import V.j0_2
import V.j1_2
import V.k0_2
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import V.*
import app.locale.ScreenHost
import app.nav.HomeEventHandler
import app.push.PushReceiver as HomeCallbacks
import fenrinor.glow.ui.main.MainActivity
import fenrinor.glow.ui.screen.home.BooleanResultHandler
import fenrinor.glow.ui.screen.home.HomeInitEffect
import fenrinor.glow.ui.screen.home.HomeScreenEffect
import fenrinor.glow.ui.screen.home.LocationSettingsResultHandler
import fenrinor.glow.ui.screen.home.PermissionResultHandler
import fenrinor.glow.ui.screen.home.PermissionsResultReducer
import fenrinor.glow.ui.screen.home.PushReceiverDisposer
import fenrinor.glow.ui.screen.home.SendRefreshAction
import fenrinor.glow.ui.screen.home.StringEventHandler
import fenrinor.glow.ui.screen.home.UriSelectedHandler

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "SetJavaScriptEnabled")
fun HomeScreen(
    languageContext: Context,
    receiveUrl: String,
    navController: m2.D_2,
    state: HomeState,
    sideEffect: c7.e_2<*>,
    viewModel: HomeEventHandler,
    composer: V.j_2,
    changed: Int
) {
    // Opens a restart group; the scope fetched at the end re-runs this function with the same
    // arguments.
    val restartComposer = composer.v(1330348123)
    val context = restartComposer.o(LocalContext) as Context
    // The cast fails unless this screen is hosted in MainActivity.
    val clickHandler = context as MainActivity
    val empty = V.j_2.a_2.a
    val policy = j1_2.a
    // Each state holder is created once on first composition and stored in a slot, so later frames
    // reuse it instead of resetting it.
    var flagValue = restartComposer.g()
    if (flagValue == empty) {
        flagValue = t_2.B(false, policy)
        restartComposer.y(flagValue)
    }
    val flagState = flagValue as j0_2<Boolean>
    var countValue = restartComposer.g()
    if (countValue == empty) {
        countValue = k0_2.b(0)
        restartComposer.y(countValue)
    }
    val countState = countValue as h0_2
    var languageValue = restartComposer.g()
    if (languageValue == empty) {
        // Starts true so the first composition is treated as a language change.
        languageValue = t_2.B(true, policy)
        restartComposer.y(languageValue)
    }
    val languageChanged = languageValue as j0_2<Boolean>
    val eventRef = kotlin.jvm.internal.x_2()
    // Launchers must be registered in the same order on every composition; reordering them breaks
    // slot matching.
    val mediaLauncher = e.b_2.a(h.b_2(), UriSelectedHandler(viewModel, context), restartComposer, 8)
    val captureLauncher = e.b_2.a(h.f_2(), BooleanResultHandler(viewModel, context, state), restartComposer, 8)
    val permissionsLauncher = e.b_2.a(h.c_2(), PermissionsResultReducer(viewModel, context), restartComposer, 8)
    // Chains into permissionsLauncher, so that launcher must be registered before this one.
    val resultLauncher = e.b_2.a(h.d_2(), PermissionResultHandler(clickHandler, viewModel, permissionsLauncher), restartComposer, 8)
    val forwardingLauncher = e.b_2.a(h.e_2(), LocationSettingsResultHandler(3, permissionsLauncher), restartComposer, 8)
    val stringHandlerChanged = restartComposer.I(viewModel)
    var stringHandler = restartComposer.g()
    if (stringHandlerChanged || stringHandler == empty) {
        stringHandler = StringEventHandler(viewModel)
        restartComposer.y(stringHandler)
    }
    val refreshActionChanged = restartComposer.I(viewModel)
    var refreshAction = restartComposer.g()
    if (refreshActionChanged || refreshAction == empty) {
        refreshAction = SendRefreshAction(viewModel)
        restartComposer.y(refreshAction)
    }
    // The handlers are cached per viewModel, so the callbacks object refers to stable instances.
    val callbacks = HomeCallbacks(refreshAction as () -> Unit, stringHandler as (String) -> Unit)
    N_2.d(HomeInitEffect(context, callbacks, viewModel, state, null), restartComposer, Unit)
    N_2.a(restartComposer.o(f2.a_2.a_5), PushReceiverDisposer(context, 2, callbacks), restartComposer)
    N_2.d(
        HomeScreenEffect(
            sideEffect, context, navController, eventRef, viewModel,
            mediaLauncher, captureLauncher, clickHandler, permissionsLauncher, forwardingLauncher,
            languageChanged, countState, flagState, null
        ),
        restartComposer,
        Unit
    )
    val flag = flagState.value
    // Keyed on the flag value, so this effect restarts every time the flag flips.
    N_2.d(SignUpViewModel2(languageContext, flagState, countState, null), restartComposer, flag)
    // Registers the back handler as disabled.
    e.c_2.a(false, WebViewBackLambda, restartComposer, 48, 1)
    ScreenHost.show(
        languageContext,
        d0.c_2.b(
            210287914,
            restartComposer,
            HomeScreenLambda(state, viewModel, changed, context, languageChanged, receiveUrl, languageContext, mediaLauncher, resultLauncher)
        ),
        restartComposer,
        56
    )
    val scope = restartComposer.V()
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
                innerComposer as V.j_2,
                k0_2.c(changed or 1)
            )
        }
    }
}
