package fenrinor.glow.ui.screen.login

import android.content.Context
import app.nav.EventDispatcher
import kotlinx.coroutines.CoroutineScope

/** When the login screen starts, its language follows the app's current one. */
class LoginStartEffect(
    private val onEvent: EventDispatcher,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; each run of the effect only sends the event.
     */
    override suspend fun invoke(scope: CoroutineScope) = onEvent(LoginEvent.GetDefaultLanguage(context))
}
