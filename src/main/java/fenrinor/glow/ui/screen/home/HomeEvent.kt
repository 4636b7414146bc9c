/*
 * Inputs the home screen handles: dialog and bottom-sheet toggles, messages and URLs from the web
 * page, menu clicks and picked images. Several events carry a Context for the work they trigger.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.net.Uri
import fenrinor.glow.R

sealed class HomeEvent {
    data object Init : HomeEvent()

    // message is a string resource id
    data class ShowErrorDialog(val show: Boolean = false, val message: Int = R.string.error_retry_later) : HomeEvent()
    data class ShowBottomSheet(val show: Boolean) : HomeEvent()
    data class ShowPermissionDialog(val show: Boolean) : HomeEvent()
    /**
     * ShareResultHandler casts its owner to this type to get the Context it starts the share
     * intent with.
     */
    data class ReceiveWebEvent(val context: Context, val message: String) : HomeEvent()
    data class SendLocationData(val context: Context) : HomeEvent()
    data class OnCameraLaunch(val context: Context) : HomeEvent()
    data class ReceiveWebUrl(val url: String) : HomeEvent()
    data class OnMenuClick(val index: Int) : HomeEvent()
    data object CheckMyNotificationNew : HomeEvent()
    data class SendImageForCamera(val context: Context, val uri: Uri) : HomeEvent()
    data class SendImageForPhoto(val context: Context, val uri: Uri) : HomeEvent()
}
