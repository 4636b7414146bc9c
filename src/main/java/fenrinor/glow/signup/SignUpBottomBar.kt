package fenrinor.glow.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Context
import app.nav.SignUpEventHandler
import app.ui.card.ActionButton
import app.ui.card.ButtonSize
import fenrinor.glow.R
import fenrinor.glow.ui.screen.signup.SignUpClickAction
import kotlin.jvm.internal.Lambda

/**
 * Bottom bar content for the sign-up screen: a single sign-up button that hands the event handler,
 * context, id and name to its click action.
 */
class SignUpBottomBar(
    private val onEvent: SignUpEventHandler,
    private val context: Context,
    private val id: String,
    private val name: String,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. Example: flags 0b0110 and 0xb
     * give 0b0010 = 2, which allows skipping.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // Masks the change flags to the bits that matter for skipping; a result of 2 means nothing
        // relevant changed.
        val changed = ((p2 as Number).toInt() and 0xb)
        // skip when the inputs are unchanged and the composer allows skipping
        if (changed == 2 && composer.skipping) {
            // Nothing is emitted on this pass, and the previous button stays in place.
            composer.skipToGroupEnd()
        } else {
            // One value gives the same inset on start, end and bottom.
            val padding = 20f
            // A new click action is made on each composition, holding the current handler,
            // context, id and name.
            ActionButton(
                size = ButtonSize.XL,
                // start, end and bottom padding (top keeps its default), then full width
                modifier = Modifier.padding(start = padding.dp, end = padding.dp, bottom = padding.dp)
                    .then(Modifier.fillMaxWidth()),
                text = A.j_2.J(R.string.sign_up, composer),
                onClick = SignUpClickAction(onEvent, context, id, name),
                false,
                composer = composer,
                54
            )
        }
        // Unit satisfies the Any return type.
        return Unit
    }
}
