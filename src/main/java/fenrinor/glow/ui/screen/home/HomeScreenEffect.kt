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
