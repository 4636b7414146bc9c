/*
 * Holds the home screen's state as an immutable data class. Other code replaces it with copies, as
 * ActiveTabCollector does for activeIndex and InitCollector does for init and accessToken.
 */
package fenrinor.glow.ui.screen.home

import android.net.Uri
import java.io.File
import fenrinor.glow.R

data class HomeState(
    val progress: Boolean = false,
    val init: Boolean = true,
    val activeIndex: Int = 0,
    val accessToken: String = "",
    val cameraUri: Uri = Uri.EMPTY,
    val tempFile: File = File(""),
    val setNotice: Boolean = false,
    val bottomBarHidden: Boolean = false,
    val showBottomSheet: Boolean = false,
    val showErrorDialog: Boolean = false,
    // string resource id of the default error message
    val errorDialogMessage: Int = R.string.error_retry_later,
    val showPermissionDialog: Boolean = false
)
