package app.ui.injection

import fenrinor.glow.ui.main.MainActivity

/**
 * The app part (tag 0: the delayed navigation after the splash) of the merged
 * DispatchRunnable.kt, which stays out of the build with its library parts.
 */
class DispatchRunnable(val tag: Int, val target: Any) : Runnable {
    /**
     * tag is not read. target must be a MainActivity, or this throws ClassCastException.
     */
    override fun run() {
        MainActivity.collectLifecycle(target as MainActivity)
    }
}
