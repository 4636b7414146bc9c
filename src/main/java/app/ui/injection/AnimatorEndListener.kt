/*
 * Runs in one of two modes chosen by v. With v 0 the target must be a MainActivity: when the
 * animation ends after loading has finished, it calls collectLifecycle either at once or later
 * through DispatchRunnable, and while loading continues it replays the Lottie view. With any other
 * v the target must be a BottomAppBar, and its m0 field is cleared on end.
 */
package app.ui.injection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import fenrinor.glow.ui.main.MainActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomappbar.BottomAppBar

// Animation listener whose behaviour depends on v and on the type of target.
class AnimatorEndListener(val v: Int, val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (v) {
            1 -> (target as BottomAppBar).javaClass
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (v) {
            0 -> {
                super.onAnimationEnd(animation)
                with(target as MainActivity) {
                    // If loading is still going on and delayNavigation is set, neither branch
                    // runs, so the animation just stops.
                    if (!isLoading) {
                        if (delayNavigation) {
                            // DispatchRunnable tag 0 makes the same collectLifecycle call 1500 ms
                            // later on the main thread.
                            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(0, this), 1500)
                        } else {
                            MainActivity.collectLifecycle(this)
                        }
                    } else if (!delayNavigation) {
                        // Plays the animation again.
                        with(binding.lottieView) {
                            E.add(LottieAnimationView.b_2.PLAY_OPTION)
                            y.k()
                        }
                    }
                }
            }
            else -> {
                (target as BottomAppBar).m0 = null
            }
        }
    }
}
