package fenrinor.glow.signup

import C6.u_2
import P6.p_2
import android.content.Context
import app.nav.SignUpEventHandler
import app.ui.card.ActionButton
import app.ui.card.ButtonSize
import fenrinor.glow.R
import fenrinor.glow.ui.screen.signup.ShowMessageAction
import kotlin.jvm.internal.Lambda
import C6.a
import V.*
import h0.a

/**
 * Bottom bar content for the sign-up screen: a single sign-up button that hands the view model,
 * context, provider and id to its click action.
 */
class SignUpFormContent(
    private val viewModel: SignUpEventHandler,
    private val context: Context,
    private val provider: String,
    private val id: String,
) : Lambda<Any>(2), p_2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as V.j_2
        // Masks the change flags to the bits that matter for skipping; a result of 2 means nothing
        // relevant changed.
        val changed = ((p2 as Number).toInt() and 0xb)
        // skip when the inputs are unchanged and the composer allows skipping
        if (changed == 2 && composer.A()) {
            composer.e()
        } else {
            // One value gives the same inset on start, end and bottom.
            val padding = 20f
            ActionButton(
                size = ButtonSize.XL,
                // start, end and bottom padding (top keeps its default), then full width
                modifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.ui.Modifier, padding, 0.0f, padding, padding, 2)
                    .a(androidx.compose.foundation.layout.e_2.a),
                text = A.j_2.J(R.string.sign_up, composer),
                onClick = ShowMessageAction(viewModel, context, provider, id),
                false,
                composer = composer,
                54
            )
        }
        return u_2.a
    }
}
