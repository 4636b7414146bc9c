package app.forgotpassword.confirmation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.card.noRippleClick

/**
 * The app part (kind 0: the resend link's click, without ripple, which sends the email to resend
 * to) of the merged ComposedModifierLambda.kt, which stays out of the build with its library
 * part.
 */
class ComposedModifierLambda(
    private val state: Function<*>,
    private val value: Any,
    private val kind: Int,
) : (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // `state` must be the screen's (Action) -> Unit handler and `value` the email String.
        // `kind` is not read, so every instance builds the resend click.
        val onEvent = state as (Action) -> Unit
        return modifier.noRippleClick(composer) { onEvent(Action.OnClickResendEmail(value as String)) }
    }
}
