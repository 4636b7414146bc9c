/*
 * One-shot actions the home screen posts with postSideEffect for the UI to carry out, such as
 * navigating, sending script to the web page or opening a custom tab; each subtype holds only its
 * own inputs.
 */
package fenrinor.glow.ui.screen.home

import android.net.Uri
import com.google.android.gms.common.api.ResolvableApiException
import fenrinor.glow.R

sealed class HomeAction {
    data class OpenWeb(val url: String) : HomeAction()
    data class SendWebEvent(val script: String) : HomeAction()
    data class LoadUrl(val url: String) : HomeAction()
    data class OpenCamera(val uri: Uri) : HomeAction()
    /**
     * param defaults to empty, so the login navigations pass only a route.
     */
    data class Navigate(val route: String, val param: String = "") : HomeAction()
    data object RequestLocationPermission : HomeAction()
    data class RequestSystemLocationSetting(val exception: ResolvableApiException) : HomeAction()
    data object AppFinish : HomeAction()
    data object GetImage : HomeAction()
    data class OpenCustomTab(val url: String) : HomeAction()

    // stringRes is a string resource id
    data class Toast(val stringRes: Int = R.string.error_retry_later) : HomeAction()
}
