package fenrinor.glow.ui.main

import android.widget.Toast
import fenrinor.glow.R

/**
 * Observes the start-up error of MainViewModel: a failed start-up request shows the error text and
 * closes the app, like the other failures of the start.
 */
class ErrorHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        // Null means there is no error, so nothing is shown.
        if (error == null) return
        Toast.makeText(activity.createLocalizedContext(), R.string.error_retry_later, Toast.LENGTH_SHORT).show()
        // The toast is shown before closing and outlives the activity; finishAffinity closes every
        // activity in this task, not only this one.
        activity.finishAffinity()
    }
}
