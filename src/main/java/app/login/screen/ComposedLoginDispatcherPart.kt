package app.login.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.card.noRippleClick
import app.nav.EventDispatcher

/**
 * The app part (kind 0: the forgot-password link's click, without ripple) of the merged
 * ComposedLoginDispatcher.kt, which stays out of the build with its library part.
 */
class ComposedLoginDispatcher(
    private val kind: Int,
    private val payload: Any,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // `kind` is not read. `payload` must be an EventDispatcher, and 5 is the kind that marks
        // the forgot-password click.
        return modifier.noRippleClick(composer, ForgotPasswordLinkClick(5, payload as EventDispatcher))
    }
}
