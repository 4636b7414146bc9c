/*
 * Carries out the home screen's one-shot actions. emit receives each HomeAction from the collected
 * flow and turns it into a side effect on the shared WebView, the navigation controller, one of
 * the activity result launchers, or the Compose loading and toast state. The toast and loading
 * values written here are read by the screen. The back-press time lives in a LongRef owned by the
 * caller, so it persists across emits. Several branches send HomeEvents back through onEvent
 * instead of acting directly.
 */
package fenrinor.glow.ui.screen.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import app.holder.WebViewHolder
import app.nav.HomeEventHandler
import app.nav.Screen
import app.util.DebugLog
import fenrinor.glow.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import fenrinor.glow.R

/**
 * The AppFinish branch casts context to Activity, so context must be an Activity. Location checks
 * use both activity and context.
 */
class EffectCollector(
    private val context: Context,
    private val navController: NavHostController,
    private val lastBackPressTime: Ref.LongRef,
    private val onEvent: HomeEventHandler,
    private val pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val activity: MainActivity,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val loading: MutableState<Boolean>,
    private val toastMessage: MutableIntState,
    private val showingToast: MutableState<Boolean>
) : FlowCollector<HomeAction> {

    /**
     * The flow calls this once per action, and actions are handled one after another. No branch
     * suspends, so each action finishes before the next one arrives.
     */
    override suspend fun emit(value: HomeAction) {
        when (value) {
            is HomeAction.LoadUrl -> {
                // Loading is cleared before the load, even when no WebView is held.
                loading.value = false
                // If the holder is empty or its view has been collected, the URL is dropped
                // without error.
                WebViewHolder.webViewRef?.get()?.loadUrl(value.url)
            }

            is HomeAction.OpenCustomTab -> {
                // The URL opens in a Custom Tab built with default options.
                CustomTabsIntent.Builder().build().launchUrl(context, value.url.toUri())
            }

            is HomeAction.OpenWeb -> {
                // An ACTION_VIEW intent lets the system choose which app handles the URL.
                val intent = Intent(
                    Intent.ACTION_VIEW, value.url.toUri()
                )
                context.startActivity(intent)
            }

            is HomeAction.SendWebEvent -> {
                // The script runs with no result callback, and it is skipped when no WebView is
                // held.
                WebViewHolder.webViewRef?.get()?.evaluateJavascript(value.script, null)
                DebugLog.logError("TEST " + value.script)
            }

            is HomeAction.Navigate -> {
                when (value.route) {
                    // The login route gets special handling, and every other route takes the else
                    // branch.
                    Screen.LoginScreen.instance.route -> {
                        // Loading is cleared so the login screen does not open with the loading
                        // state still set.
                        loading.value = false
                        navController.navigate(
                            route = Screen.LoginScreen.instance.route,
                            builder = NavigateToDestination(navController)
                        )
                        // Clearing the holder makes WebViewFactory build a new WebView the next
                        // time it runs, because it reuses the held view only while get() is
                        // non-null.
                        WebViewHolder.webViewRef = WeakReference(null)
                    }

                    else -> {
                        // Non-login routes use single-top navigation with state restore.
                        navController.navigate(
                            value.route,
                            NavOptionsSetup()
                        )
                    }
                }
            }

            is HomeAction.AppFinish -> {
                // A second back press within two seconds closes the app
                if (System.currentTimeMillis() - lastBackPressTime.element <= 2000L) {
                    (context as Activity).finish()
                } else {
                    // Example: a press at 10000 ms stores 10000. A press at 11500 ms gives 1500,
                    // which is 2000 or less, so the app finishes. A press at 12500 ms gives 2500,
                    // which shows this toast instead.
                    toastMessage.intValue = R.string.back_again_exit_toast
                    showingToast.value = true
                }
                // The timestamp is updated on every press, so each toast restarts the two-second
                // window.
                lastBackPressTime.element = System.currentTimeMillis()
            }

            is HomeAction.GetImage -> {
                // With camera permission granted, a bottom sheet offers the source. Without it,
                // the photo picker opens directly.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    onEvent(HomeEvent.ShowBottomSheet(true))
                } else {
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }

            is HomeAction.OpenCamera -> {
                // The capture is written to the URI carried by the action. The boolean result is
                // handled by the camera launcher's callback.
                cameraLauncher.launch(value.uri)
            }

            is HomeAction.RequestLocationPermission -> {
                // The rationale dialog is shown only when rationale applies to both fine and
                // coarse location. If it applies to just one, the checks below decide.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    onEvent(HomeEvent.ShowPermissionDialog(true))
                } else if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))
                } else {
                    onEvent(HomeEvent.SendLocationData(context))
                }
            }

            is HomeAction.Toast -> {
                // The action's string resource id is stored, and the flag tells the screen to show
                // it.
                toastMessage.intValue = value.stringRes
                showingToast.value = true
            }

            is HomeAction.RequestSystemLocationSetting -> {
                // The resolution carried by the exception supplies the IntentSender for the system
                // location-settings prompt. Any exception from launching it is caught, so the
                // collection keeps running.
                try {
                    intentSenderLauncher.launch(
                        IntentSenderRequest.Builder(value.exception.resolution.intentSender).build()
                    )
                } catch (e: Exception) {
                    //NO-OP
                }
            }
        }
    }
}
