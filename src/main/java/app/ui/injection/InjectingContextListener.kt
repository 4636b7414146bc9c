package app.ui.injection

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import fenrinor.glow.ui.main.MainActivity

/** Hilt's generated listener: injects MainActivity's members once, when its context is ready. */
class InjectingContextListener(private val activity: InjectableActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The flag is set before injecting, so a later context callback does not inject a second
        // time.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as AppEntryPoint).injectMainActivity(activity as MainActivity)
        }
    }
}
