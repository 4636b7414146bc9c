package fenrinor.glow.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

/** The view binding of layout/activity_main: the splash image and its Lottie animation. */
class ActivityMainBinding(
    val root: ConstraintLayout,
    val splashImage: ImageView,
    val animationView: LottieAnimationView,
)
