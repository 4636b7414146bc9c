/*
 * Draws the forgot-password screen from one state snapshot and forwards user input as
 * ForgotPasswordEvent values to onEvent. The top bar sends Back, the email field keeps emailState
 * and the view model's email in step, and the button sends Submit after dropping focus. The
 * snackbar's visibility and text come only from state, so the view model alone decides when it
 * shows.
 */
package fenrinor.glow.ui.screen.forgotpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.nav.ForgotPasswordEventHandler
import app.ui.card.ActionButton
import app.ui.card.ButtonSize
import app.ui.card.HighlightTextKt
import app.ui.card.TextRole
import app.ui.card.TitleBlockKt
import app.ui.theme.AppColors
import fenrinor.glow.R

/**
 * The forgot-password screen's content: the title with back, a guide, the email field and the send
 * button, and the error snackbar while the state shows it.
 */
class ForgotPasswordContent(
    private val focusManager: FocusManager,
    private val onEvent: ForgotPasswordEventHandler,
    private val state: ForgotPasswordUiState,
    private val emailState: MutableState<String>,
    private val focusRequester: MutableState<FocusRequester>,
) {
    /**
     * The state is a constructor value, so what this draws follows the instance it was built with
     * and shows a newer state only once rebuilt with it.
     */
    @Composable
    operator fun invoke() {
        // The snackbar is drawn straight from state.showSnackbar rather than through a snackbar
        // host state, so it stays on screen for as long as the flag is true.
        Scaffold(
            topBar = {
                TitleBlockKt.TitleBlock(stringResource(R.string.forgot_password_title), { onEvent(ForgotPasswordEvent.Back) }, currentComposer, 0)
            },
            snackbarHost = {
                if (state.showSnackbar) Snackbar(Modifier.padding(20.dp)) { Text(state.snackbarText) }
            },
        ) { padding ->
            Column(Modifier.padding(padding).padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                Text(
                    stringResource(R.string.forgot_password_guide),
                    color = AppColors.textPrimary,
                    style = HighlightTextKt.textStyleFor(TextRole.BODY1, currentComposer),
                )
                // The focus requester sits in a MutableState, so the field attaches whichever
                // requester that state holds at composition.
                OutlinedTextField(
                    value = emailState.value,
                    onValueChange = {
                        emailState.value = it
                        onEvent(ForgotPasswordEvent.Email(it))
                    },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester.value),
                    placeholder = { Text(stringResource(R.string.login_email_hint)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )
                ActionButton(ButtonSize.XL, Modifier.fillMaxWidth(), stringResource(R.string.forgot_password_send), {
                    // Focus leaves the email field before Submit is sent.
                    focusManager.clearFocus()
                    onEvent(ForgotPasswordEvent.Submit)
                })
            }
        }
    }
}
