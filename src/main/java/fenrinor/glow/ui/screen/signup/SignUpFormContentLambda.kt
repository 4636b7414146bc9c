/*
 * Holds everything the sign-up form's body needs. When the scaffold calls it with its padding, it
 * draws SignUpFormContent with those values inside the given composer. The text fields' values and
 * the focus requester live in MutableState objects that the caller creates, so edits made in the
 * form can be read back through those same objects.
 */
package fenrinor.glow.ui.screen.signup

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState
import V.inComposer

/** The sign-up scaffold's content, in the compiled lambda form: the form inside the bars' padding. */
class SignUpFormContentLambda(
    private val scrollState: ScrollState,
    private val form: SignUpState,
    private val callbacks: SignUpEventHandler,
    private val linkedEmail: String,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>,
    private val nicknameState: MutableState<String>,
    private val focusState: MutableState<FocusRequester>,
    private val referralCodeState: MutableState<String>,
    private val context: Context,
    private val focusManager: FocusManager,
    private val languageContext: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Runs the form within the composer the scaffold supplied. The padding from this call is
     * passed first, ahead of the values captured at construction.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) = inComposer(composer) {
        SignUpFormContent(
            paddingValues, scrollState, form, callbacks, linkedEmail, emailState, passwordState, confirmPasswordState,
            nicknameState, focusState, referralCodeState, context, focusManager, languageContext,
        )
    }
}
