package app.ui.injection

import H0.v0_2
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.V_2
import androidx.lifecycle.W_2
import app.input.touch.AppTheme
import app.nav.MainScreen
import fenrinor.glow.ui.main.MainActivity
import java.util.Locale

// Sets the activity's Compose content with a context localized to each received locale.
class LocaleChangeCollector(
    val activity: MainActivity
) : c7.f_2<Any?> {
    override suspend fun e(o: Any?) {
        val locale = o as Locale
        // A copy is changed, so the activity's own configuration keeps its locale.
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale)
        val localized = activity.createConfigurationContext(config)
        val content: @Composable () -> Unit = {
            AppTheme {
                MainScreen(activity, localized, activity.sessionChecked, activity.pendingUrl)
            }
        }
        val layoutParams = e.d_2.a
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val existingView = rootView.getChildAt(0)
        // An existing compose view is reused so only its content is replaced, not the view.
        if (existingView is v0_2) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeView = v0_2(activity)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView = activity.window.decorView
            // Owners are set on the decor view only when absent, so ones already attached are kept
            // before the content view is added.
            if (V_2.a(decorView) == null) {
                V_2.b(decorView, activity)
            }
            if (W_2.a(decorView) == null) {
                W_2.b(decorView, activity)
            }
            if (v2.f_2.a(decorView) == null) {
                v2.f_2.b(decorView, activity)
            }
            activity.setContentView(composeView, layoutParams)
        }
    }
}
