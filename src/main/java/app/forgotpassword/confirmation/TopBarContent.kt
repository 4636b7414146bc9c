package app.forgotpassword.confirmation

import fenrinor.glow.R
import app.ui.card.TitleBlockKt.TitleBlock
import V.j_2
import V.*

/**
 * Composable lambda that renders the top app bar for the confirmation screen.
 *
 * Displays a localized screen title with a back navigation button that
 * dispatches an [Action.OnNavigateBack] event.
 *
 * @property onEvent Callback invoked when a UI event occurs
 */
class TopBarContent(private val onEvent: (Action) -> Unit) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Bits 0xb equal to 2 mean the argument is unchanged, so the composer may skip this body.
        if ((changed and 0xb) == 2 && composer.A()) {
            composer.e()
        } else {
            val title = A.j_2.J(R.string.forgot_password_title, composer)
            val onEventChanged = composer.I(onEvent)
            var onNavigateBack = composer.g()
            // The lambda is rebuilt only when onEvent changes or nothing is remembered yet,
            // keeping one stable instance across recompositions.
            if (onEventChanged || onNavigateBack == androidx.compose.runtime.Composer.Empty) {
                onNavigateBack = NavigateBackLambda(onEvent)
                composer.y(onNavigateBack)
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
