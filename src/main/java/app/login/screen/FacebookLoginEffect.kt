/*
 * Serves as either a DisposableEffect body or a graphics-layer block. The three constructor fields
 * mean different things for each kind. For kind 0 they are the LoginManager, the CallbackManager
 * and the event dispatcher. Otherwise they are optional alpha, scale and transform-origin states.
 */
package app.login.screen

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.nav.EventDispatcher
import fenrinor.glow.ui.screen.login.FacebookLoginCallback
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

// Kind 0 registers the Facebook login callback; any other kind applies animated graphics-layer values.
class FacebookLoginEffect(
    private val scaleLogo: Any?,
    private val scaleA: Any?,
    private val offsetState: Any?,
    private val kind: Int,
) : Function1<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any): Any =
        when (kind) {
            0 -> {
                val effectScope = scope as DisposableEffectScope
                val callback = FacebookLoginCallback(offsetState as EventDispatcher)
                val loginManager = scaleLogo as LoginManager
                val callbackManager = scaleA as CallbackManager
                loginManager.registerCallback(callbackManager, callback)
                // Unregistering on dispose pairs with the registration above, so leaving
                // composition drops the callback; the result of onDispose is what kind 0 returns.
                effectScope.onDispose { loginManager.unregisterCallback(callbackManager) }
            }
            else -> {
                val gfx = scope as GraphicsLayerScope
                val alphaAnimation = scaleLogo as State<Float>?
                gfx.alpha = alphaAnimation?.value ?: 1f
                val scaleAnimation = scaleA as State<Float>?
                gfx.scaleX = scaleAnimation?.value ?: 1f
                gfx.scaleY = scaleAnimation?.value ?: 1f
                val originAnimation = offsetState as State<TransformOrigin>?
                gfx.transformOrigin = originAnimation?.value ?: TransformOrigin.Center
                // Returning Unit lets both branches yield a value of type Any.
                Unit
            }
        }
}
