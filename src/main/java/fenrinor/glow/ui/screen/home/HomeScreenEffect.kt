/*
 * Connects the home screen's action flow to EffectCollector. The suspend function collects
 * HomeActions with a collector built from the given launchers, navigation controller, activity and
 * Compose state, so each action becomes a side effect in emission order. The second overload
 * returns a suspend CoroutineScope block that makes the same call. That block casts the untyped
 * flow to Flow<HomeAction>, and the unchecked cast does not verify the element type.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.nav.HomeEventHandler
import fenrinor.glow.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * Suspends while the flow is collected. It returns only when the flow completes, and cancelling
 * the calling coroutine stops all action handling.
 */
suspend fun HomeScreenEffect(
    effects: Flow<HomeAction>,
    context: Context,
    navController: NavHostController,
    lastBackPressTime: Ref.LongRef,
    onEvent: HomeEventHandler,
    pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    activity: MainActivity,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    loading: MutableState<Boolean>,
    toastMessage: MutableIntState,
    showingToast: MutableState<Boolean>
) {
    // A new collector is made on each call. Cross-action state survives because it lives in the
    // passed LongRef and MutableStates, not in the collector.
    effects.collect(EffectCollector(
        context = context,
        navController = navController,
        lastBackPressTime = lastBackPressTime,
        onEvent = onEvent,
        pickMediaLauncher = pickMediaLauncher,
        cameraLauncher = cameraLauncher,
        activity = activity,
        permissionLauncher = permissionLauncher,
        intentSenderLauncher = intentSenderLauncher,
        loading = loading,
        toastMessage = toastMessage,
        showingToast = showingToast
    ))
}

/**
 * The same, in the call form of HomeScreen: the LaunchedEffect block that collects the effects,
 * made with a trailing continuation argument.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun HomeScreenEffect(
    effects: Flow<*>,
    context: Context,
    navController: NavHostController,
    lastBackPressTime: Ref.LongRef,
    onEvent: HomeEventHandler,
    pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    activity: MainActivity,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    loading: MutableState<Boolean>,
    toastMessage: MutableIntState,
    showingToast: MutableState<Boolean>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    HomeScreenEffect(
        effects as Flow<HomeAction>, context, navController, lastBackPressTime, onEvent, pickMediaLauncher,
        cameraLauncher, activity, permissionLauncher, intentSenderLauncher, loading, toastMessage,
        showingToast,
    )
}
