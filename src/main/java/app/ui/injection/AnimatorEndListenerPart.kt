package app.ui.injection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import fenrinor.glow.ui.main.MainActivity

/**
 * The app part (kind 0: the splash animation's end) of the merged AnimatorEndListener.kt, which
 * stays out of the build with its library part.
 */
class AnimatorEndListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // target must be a MainActivity, or the cast throws ClassCastException.
        with(target as MainActivity) {
            // When the start-up checks finished, navigation runs at once or after a 1500 ms delay;
            // while they still run the animation replays, unless animations are off.
            if (!resultPending) {
                if (delayNavigation) {
                    // After 1500 ms on the main thread, DispatchRunnable with tag 0 calls
                    // collectLifecycle on this activity.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(0, this), 1500)
                } else {
                    MainActivity.collectLifecycle(this)
                }
            } else if (!delayNavigation) {
                getBinding().animationView.playAnimation()
            }
        }
    }
}
