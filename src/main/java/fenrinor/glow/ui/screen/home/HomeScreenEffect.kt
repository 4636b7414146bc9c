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

suspend fun HomeScreenEffect(
    effects: Flow<HomeAction>,
    context: Context,
    navController: NavHostController,
    lastBackPressTime: Ref.LongRef,
    onEvent: HomeEventHandler,
    cameraLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    pickMediaLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    activity: MainActivity,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    showingToast: MutableState<Boolean>,
    snackbarMessage: MutableIntState,
    showingSnackbar: MutableState<Boolean>
) {
    effects.collect(EffectCollector(
        context = context,
        navController = navController,
        lastBackPressTime = lastBackPressTime,
        onEvent = onEvent,
        cameraLauncher = cameraLauncher,
        pickMediaLauncher = pickMediaLauncher,
        activity = activity,
        permissionLauncher = permissionLauncher,
        intentSenderLauncher = intentSenderLauncher,
        showingToast = showingToast,
        snackbarMessage = snackbarMessage,
        showingSnackbar = showingSnackbar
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
    cameraLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    pickMediaLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    activity: MainActivity,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    showingToast: MutableState<Boolean>,
    snackbarMessage: MutableIntState,
    showingSnackbar: MutableState<Boolean>,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    HomeScreenEffect(
        effects as Flow<HomeAction>, context, navController, lastBackPressTime, onEvent, cameraLauncher,
        pickMediaLauncher, activity, permissionLauncher, intentSenderLauncher, showingToast, snackbarMessage,
        showingSnackbar,
    )
}
