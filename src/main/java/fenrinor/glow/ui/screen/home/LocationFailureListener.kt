package fenrinor.glow.ui.screen.home

import app.util.DebugLog
import com.google.android.gms.tasks.OnFailureListener

/**
 * The app part (the location task's failure listener) of the merged
 * ui/accessibility/SdkInitializer.kt, which stays out of the build with its library parts.
 */
class LocationFailureListener(@JvmField val kind: Int) : OnFailureListener {
    /**
     * exception.message can be null, and string concatenation then logs the text "null" after the
     * prefix.
     */
    override fun onFailure(exception: Exception) {
        // Failures are only logged and are never rethrown.
        DebugLog.logError("TEST !! " + exception.message)
    }
}
