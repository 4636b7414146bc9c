package callbacks

import android.widget.Toast
import fenrinor.glow.ui.main.MainActivity

/**
 * Observes the start-up error of MainViewModel: a failed start-up request shows the error text and
 * closes the app, like the other failures of the start.
 */
class ErrorHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        if (error == null) return
        Toast.makeText(activity.createLocalizedContext(), 2131820641, Toast.LENGTH_SHORT).show()
        activity.finishAffinity()
    }
}
