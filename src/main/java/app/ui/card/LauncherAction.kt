package app.ui.card

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.facebook.CallbackManager

/**
 * The Facebook icon's click (kind 1): launches Facebook login for the profile and email the login
 * reads, in the composed-modifier form of compiled-form callers.
 */
class LauncherAction(
    private val kind: Int,
    private val launcher: ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters>,
) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * kind and changed are not read.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The permission list is fixed, so every click asks for exactly these two permissions.
        return modifier.noRippleClick(composer) { launcher.launch(listOf("email", "public_profile")) }
    }
}
