/*
 * Builds a ripple-free clickable modifier that sends the Google login event, carrying the
 * application context, when tapped. The interaction source is remembered inside a replaceable
 * group so the same instance survives recomposition.
 */
package app.login.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nav.EventDispatcher
import fenrinor.glow.ui.screen.login.LoginEvent

class GoogleLoginClickModifier(
    private val onNavigate: EventDispatcher,
    private val appContext: Context,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-443591009)

        val currentRemote = composer.rememberedValue()
        // On the first composition a fresh source is created and stored in the slot; on later ones
        // the stored source is cast back and reused.
        val interactionSource = if (currentRemote === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            currentRemote as MutableInteractionSource
        }

        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onNavigate(LoginEvent.OnLoginGoogle(appContext))
            },
        )

        composer.endReplaceableGroup()
        return clickableModifier
    }
}
