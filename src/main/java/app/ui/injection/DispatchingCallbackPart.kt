package app.ui.injection

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import fenrinor.glow.MainApplication
import fenrinor.glow.ui.main.MainActivity
import fenrinor.glow.ui.screen.home.LocationSettingsReceiver

/**
 * The app parts (the FCM token's listener, and the location-settings check's success listener) of
 * the merged DispatchingCallback.kt, which stays out of the build with its library parts.
 */
class DispatchingCallback(val tag: Int, val target: Any) : OnCompleteListener<String>, OnSuccessListener<Any?> {
    /**
     * Here target must be a LocationSettingsReceiver; in onComplete it must be a MainActivity. The
     * wrong type throws ClassCastException.
     */
    override fun onSuccess(admitted: Any?) {
        (target as LocationSettingsReceiver)(admitted)
    }

    override fun onComplete(task: Task<String>) {
        val activity = target as MainActivity
        // The token is stored only when the task succeeded; failures are ignored here.
        if (task.isSuccessful) {
            MainApplication.getInstance()
            // task.result is read only after the isSuccessful check, because a failed task's
            // result throws when read.
            activity.getViewModel().setPrefFCMTokenUseCase(task.result)
        }
    }
}
