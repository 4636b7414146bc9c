/*
 * Draws a 56 dp row with a back icon and the screen title when the scaffold invokes it; tapping
 * the icon runs a NavigateBackAction built from the event handler. The icon's content description
 * comes from a string resource, so screen readers can announce it.
 */
package fenrinor.glow.ui.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nav.SignUpEventHandler
import app.ui.card.HighlightTextKt
import app.ui.card.TextRole
import app.ui.theme.AppColors
import fenrinor.glow.R
import V.inComposer

/**
 * The sign-up screen's top bar, in the compiled lambda form: the back arrow, which leaves sign-up,
 * and the screen's title. The form has one step, so stepIndex does not change it.
 */
class SignUpTopBar(private val onEvent: SignUpEventHandler, private val stepIndex: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = inComposer(composer) {
        // The row is full width and 56 dp high, with its children centred vertically so the 24 dp
        // icon and the title line up.
        Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The click is attached to the 24 dp image itself, so the tap target is only the size
            // of the icon.
            Image(
                painterResource(R.drawable.ic_back),
                stringResource(R.string.sign_up_back),
                Modifier.size(24.dp).clickable(onClick = NavigateBackAction(onEvent)),
            )
            Text(
                stringResource(R.string.sign_up_title),
                Modifier.padding(start = 12.dp),
                color = AppColors.textPrimary,
                style = HighlightTextKt.textStyleFor(TextRole.SUBTITLE1, currentComposer),
            )
        }
    }
}
