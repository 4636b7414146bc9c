package app.forgotpassword.confirmation

import fenrinor.glow.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import H0.P0_2
import P0.E_2
import T.g4_2
import androidx.compose.runtime.Composer
import app.ui.card.TextRole
import app.ui.card.HighlightTextKt.HighlightedText
import app.ui.card.HighlightTextKt.textStyleFor
import z.T_2
import V.*
import h0.a
import P0.a
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationUiState

/**
 * Composable content block for the main content area of the confirmation screen.
 *
 * Displays, in a column:
 * - A header with the user's email and instructions.
 * - An image.
 * - A clickable "Resend Email" text.
 * - An error dialog if `ConfirmationUiState.showError` is true.
 *
 * @param flags Composer flags of the enclosing call.
 * @param onEvent Event callback for handling UI interactions.
 * @param state Current confirmation UI state.
 * @param email Email address to display and resend confirmation to.
 */
class ScreenContentComposable(
    private val flags: Int,
    private val onEvent: (Action) -> Unit,
    private val state: ConfirmationUiState,
    private val email: String
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val flags: Int

        // When the caller gave no information about [padding], ask the composer whether it changed
        flags = if ((changed and 14) == 0) {
            changed or if (composer.changed(padding)) 4 else 2
        } else {
            changed
        }

        // Skip recomposition when nothing changed
        // 91 masks the parameter bits; 18 means all of them are unchanged
        if ((flags and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifier = androidx.compose.ui.Modifier
        val columnModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.layout.d_2.d(modifier, padding)
                .then(Modifier.fillMaxSize()),
            20f
        )
        // Column layout using arrangement f and alignment n.
        val measurePolicy = E.o_2.a(Arrangement.SpaceEvenly, Alignment.CenterHorizontally, composer, 54)
        val compositeKeyHash = composer.B()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = h0.g_2.d(composer, columnModifier)
        val factory = G0.g_2.a_2.b_4

        // Emit the column layout node
        if (composer.applier !is V.d_2<*>) {
            V.s_2.b()
        }
        composer.startReusableNode()
        // When inserting, a new node is created through the factory; otherwise the existing node
        // is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        B0.e_2.T(G0.g_2.a_2.e, composer, measurePolicy)
        B0.e_2.T(G0.g_2.a_2.d_4, composer, localMap)
        val setCompositeKeyHash = G0.g_2.a_2.f
        // The key hash is written only on insert or when the remembered hash differs.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.e_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        B0.e_2.T(G0.g_2.a_2.c_4, composer, materializedModifier)

        // The email forms the first line, and HighlightedText is also given the email to
        // highlight.
        val header = email + "\n" + A.j_2.J(R.string.forgot_password_sent, composer)
        val headerVariant = TextRole.H6
        HighlightedText(
            modifier,
            header,
            email,
            textStyleFor(headerVariant, composer),
            E_2.a(
                textStyleFor(headerVariant, composer),
                app.ui.theme.AppColors.primary,
                0L, null, null, 0L, null, 0L, null, null,
                16777214
            ),
            composer,
            (this.flags shl 3) and 0x380
        )

        T_2.a(
            L0.b_2.a(R.drawable.img_mail_sent, composer),
            modifier.size(80.dp),
            null,
            null,
            0f,
            null,
            composer,
            440
        )

        val resendText = A.j_2.J(R.string.forgot_password_resend, composer)
        val resendStyle = textStyleFor(TextRole.TEXT_BUTTON_S, composer)
        // The clickable modifier is built inside its own group keyed by 1161398999, which is
        // closed by endReplaceableGroup.
        composer.startReplaceableGroup(1161398999)
        val onEvent = this.onEvent
        // Kind 0 makes the text clickable and passes the email to the click handler.
        val resendModifier = h0.g_2.a(modifier, P0_2.a_5, ComposedModifierLambda(onEvent, email, 0))
        composer.endReplaceableGroup()
        g4_2.b(
            resendText, resendModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            resendStyle, composer, 0, 0, 65532
        )
        // Closes the column layout node emitted above.
        composer.endNode()

        // The dialog is composed only while showError is true; ShowErrorLambda closes it by
        // sending show=false.
        if (state.showError) {
            val message = A.j_2.J(state.messageRes, composer)
            val confirmText = A.j_2.J(R.string.dialog_ok, composer)
            val onEventChanged = composer.changed(onEvent)
            var onConfirm = composer.rememberedValue()
            if (onEventChanged || onConfirm == androidx.compose.runtime.Composer.Empty) {
                onConfirm = ShowErrorLambda(onEvent)
                composer.updateRememberedValue(onConfirm)
            }
            app.ui.card.AppDialogs.ErrorDialog(message, confirmText, onConfirm as () -> Unit, composer, 0)
        }
    }

}
