package app.login.screen

import androidx.compose.runtime.DisposableEffectScope
import app.nav.EventDispatcher
import fenrinor.glow.ui.screen.login.FacebookLoginCallback
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

/**
 * The app part (kind 0: registers the Facebook login callback while the login screen is shown) of
 * the merged FacebookLoginEffect.kt, which stays out of the build with its library part.
 */
class FacebookLoginEffect(
    private val manager: Any?,
    private val callbacks: Any?,
    private val dispatcher: Any?,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(scope: Any): Any {
        // All three fields must hold the named types, or the effect throws ClassCastException when
        // it runs.
        val effectScope = scope as DisposableEffectScope
        val callback = FacebookLoginCallback(dispatcher as EventDispatcher)
        val loginManager = manager as LoginManager
        val callbackManager = callbacks as CallbackManager
        // The callback is registered on each start and unregistered on dispose, so a screen that
        // has left stops getting results.
        loginManager.registerCallback(callbackManager, callback)
        return effectScope.onDispose { loginManager.unregisterCallback(callbackManager) }
    }
}
