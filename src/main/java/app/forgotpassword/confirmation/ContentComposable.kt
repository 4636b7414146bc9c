package app.forgotpassword.confirmation

import fenrinor.glow.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.card.AppButtonKt.AppButton
import app.ui.card.ButtonSize
import androidx.compose.runtime.Composer
import V.*
import h0.a

/**
 * Composable content block for the confirmation screen.
 *
 * This component displays the main action button that dispatches
 * [Action.OnClickLogin].
 *
 * @param onEvent Callback to handle UI actions and dispatch [Action]s.
 */
class ContentComposable(private val onEvent: (Action) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the arguments are unchanged and skipping is allowed, the whole body is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = ButtonSize.XL
            // Horizontal and bottom padding of 20, then full width
            val modifier = androidx.compose.ui.Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .then(Modifier.fillMaxWidth())
            val text = A.j_2.J(R.string.login_button, composer)
            val onEventChanged = composer.changed(onEvent)
            var onClick = composer.rememberedValue()
            // The remembered click lambda is replaced only when onEvent changes, so AppButton
            // sees a stable callback.
            if (onEventChanged || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = LoginClickLambda(onEvent = onEvent)
                composer.updateRememberedValue(onClick)
            }
            AppButton(
                size = size,
                modifier = modifier,
                text = text,
                onClick = onClick as () -> Unit,
                enabledDefault = false,
                composer = composer,
                changed = 54
            )
        }
    }
}
