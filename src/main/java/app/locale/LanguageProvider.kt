package app.locale

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/** Content whose resources (strings, images) come from the given, localized context. */
@Composable
fun LanguageProvider(context: Context, content: @Composable () -> Unit) {
    // Only LocalContext is replaced. Composables reading it inside content get the localized
    // context's resources.
    CompositionLocalProvider(LocalContext provides context, content = content)
}
