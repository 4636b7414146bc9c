/*
 * Each emitted value must be a Locale. It copies the activity's configuration, sets that locale,
 * builds a context from the copy and replaces all Compose content with AuthNavHost inside
 * AppTheme. sessionChecked and pendingUrl are read at each emit.
 */
package app.ui.injection

import android.content.res.Configuration
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import app.nav.AuthNavHost
import kotlinx.coroutines.flow.FlowCollector
import fenrinor.glow.ui.main.MainActivity
import java.util.Locale

// Sets the activity's Compose content with a context localized to each received locale.
class LocaleChangeCollector(
    val activity: MainActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val locale = value as Locale
        // Working on a copy leaves the activity's own configuration unchanged.
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale)
        val localized = activity.createConfigurationContext(config)
        val content: @Composable () -> Unit = {
            AppTheme {
                AuthNavHost(activity, localized, activity.sessionChecked, activity.pendingUrl)
            }
        }
        activity.setContent(content = content)
    }
}
