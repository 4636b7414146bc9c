package app.forgotpassword.confirmation

import fenrinor.glow.R
import app.ui.card.TitleBlockKt.TitleBlock
import androidx.compose.runtime.Composer
import V.*

/**
 * Composable lambda that renders the top app bar for the confirmation screen.
 *
 * Displays a localized screen title with a back navigation button that
 * dispatches an [Action.OnNavigateBack] event.
 *
 * @property onEvent Callback invoked when a UI event occurs
 */
class TopBarContent(private val onEvent: (Action) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0xb equal to 2 mean the argument is unchanged, so the composer may skip this body.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = A.j_2.J(R.string.forgot_password_title, composer)
            val onEventChanged = composer.changed(onEvent)
            var onNavigateBack = composer.rememberedValue()
            // The lambda is rebuilt only when onEvent changes or nothing is remembered yet,
            // keeping one stable instance across recompositions.
            if (onEventChanged || onNavigateBack == androidx.compose.runtime.Composer.Empty) {
                onNavigateBack = NavigateBackLambda(onEvent)
                composer.updateRememberedValue(onNavigateBack)
            }
            TitleBlock(
                title = title,
                onClick = onNavigateBack as () -> Unit,
                composer = composer,
                changed = 0
            )
        }
    }
}
