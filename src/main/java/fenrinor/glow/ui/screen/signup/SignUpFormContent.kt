/*
 * Renders the sign-up form as one vertically scrolling column whose sections depend on
 * form.provider, then adds whichever selection sheet, date picker or error dialog the state flags
 * ask for. Text fields read their text from the MutableState holders passed in and send edits
 * through handler objects built from callbacks plus the same holder. Select, date and checkbox
 * fields read their values straight from SignUpState and report taps to the SignUpEventHandler.
 * The composable keeps no state of its own and redraws from form and the holders on each
 * recomposition, so a change becomes visible only once a callback updates that state. The sheets
 * and the dialog are composed after the Column, not inside it, so they do not scroll with the
 * form.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.AuthProvider
import app.ui.card.LabeledCheckbox
import app.ui.card.OptionsBottomSheet as SelectionBottomSheet
import app.ui.card.TextRole
import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState
import app.ui.theme.AppColors.divider as DividerColor
import app.ui.theme.AppColors.lightDivider as LightDividerColor
import app.ui.theme.AppColors.primary as PrimaryColor

/**
 * All text and select fields share the one focusState through focusValue. context goes only to the
 * three terms-detail callbacks, languageContext only to onCountrySelected, and focusManager to the
 * sheet and date-picker dismiss and select callbacks.
 */
@Composable
fun SignUpFormContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    form: SignUpState,
    callbacks: SignUpEventHandler,
    linkedEmail: String,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    nicknameState: MutableState<String>,
    focusState: MutableState<FocusRequester>,
    referralCodeState: MutableState<String>,
    context: Context,
    focusManager: FocusManager,
    languageContext: Context,
) {
    // Order matters here: padding(paddingValues) comes before verticalScroll, so the outer insets
    // stay fixed around the viewport. The horizontal 20dp comes after it, so that padding belongs
    // to the scrolled content.
    Column(
        modifier = Modifier.padding(paddingValues).verticalScroll(scrollState).padding(horizontal = 20.dp),
    ) {
        // An account linked through another provider shows its e-mail read-only
        if (form.provider != AuthProvider.Email.value && linkedEmail.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.login_email_label),
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            showLinkedAccount(Modifier.padding(top = 12.dp).fillMaxWidth(), form.provider, linkedEmail)
        } else {
            Text(
                text = stringResource(id = R.string.sign_up_email_label),
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            // The message is chosen from signUpErrorCode, so the single emailError flag covers
            // both the already-registered and the invalid-format texts. emailEnable is passed
            // separately as isValid.
            showTextField(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                value = emailState.value,
                onValueChange = EmailChangedHandler(callbacks, emailState),
                focus = focusValue(focusState),
                placeholder = stringResource(id = R.string.login_email_hint),
                isValid = form.emailEnable,
                isError = form.emailError,
                errorMessage = stringResource(id = if (form.signUpErrorCode == "") R.string.sign_up_email_exists else R.string.sign_up_email_invalid),
            )
        }
        // Only e-mail sign-ups get password fields. For any other provider, passwordState and
        // confirmPasswordState are never shown or edited here.
        if (form.provider == AuthProvider.Email.value) {
            Text(
                text = stringResource(id = R.string.sign_up_password_label),
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            showTextField(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                value = passwordState.value,
                onValueChange = PasswordChangedHandler(callbacks, passwordState),
                focus = focusValue(focusState),
                placeholder = stringResource(id = R.string.login_password_hint),
                isError = form.passwordError,
                errorMessage = stringResource(id = R.string.sign_up_password_error),
                isPassword = true,
            )
            Text(
                text = stringResource(id = R.string.sign_up_confirm_password_label),
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            // Two flags share one field. If confirmPasswordError is set, the invalid text wins
            // even when confirmPasswordError2 is also true. If only confirmPasswordError2 is true,
            // the mismatch text shows instead.
            showTextField(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                value = confirmPasswordState.value,
                onValueChange = ConfirmPasswordChangedHandler(callbacks, confirmPasswordState),
                focus = focusValue(focusState),
                placeholder = stringResource(id = R.string.sign_up_confirm_password_hint),
                isError = form.confirmPasswordError || form.confirmPasswordError2,
                errorMessage = stringResource(id = if (form.confirmPasswordError) R.string.sign_up_confirm_password_invalid else R.string.sign_up_confirm_password_mismatch),
                isPassword = true,
            )
        }

        Text(
            text = stringResource(id = R.string.sign_up_nickname_label),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        // The nickname flags are checked in the reverse order from the password ones:
        // nickNameError2 selects the format message. Only when nickNameError alone is set does the
        // length message appear.
        showTextField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = nicknameState.value,
            onValueChange = NicknameChangedHandler(callbacks, nicknameState),
            focus = focusValue(focusState),
            placeholder = stringResource(id = R.string.sign_up_nickname_hint),
            isError = form.nickNameError2 || form.nickNameError,
            errorMessage = stringResource(id = if (form.nickNameError2) R.string.sign_up_nickname_format_error else R.string.sign_up_nickname_length_error),
        )

        Text(
            text = stringResource(id = R.string.sign_up_country_label),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        // This field only shows form.countryOfWork and reports the tap. The chosen value arrives
        // later through the country sheet's onCountrySelected callback near the end of this
        // function.
        showSelectField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = form.countryOfWork,
            placeholder = stringResource(id = R.string.sign_up_country_hint),
            focus = focusValue(focusState),
            isError = form.countryOfWorkError,
            errorMessage = stringResource(id = R.string.sign_up_country_error),
            onClick = { callbacks.onCountryOfResidenceClick() },
        )
        Text(
            text = stringResource(id = R.string.sign_up_nationality_label),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        showSelectField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = form.nationality,
            placeholder = stringResource(id = R.string.sign_up_nationality_hint),
            focus = focusValue(focusState),
            isError = form.nationalityError,
            errorMessage = stringResource(id = R.string.sign_up_nationality_error),
            onClick = { callbacks.onNationalityClick() },
        )

        // The Spacer acts as a divider line. padding is applied before height and background, so
        // the 24dp gap stays uncoloured and only the 1dp strip is filled with DividerColor.
        Spacer(Modifier.padding(top = 24.dp).height(1.dp).fillMaxWidth().background(DividerColor))
        Text(
            text = stringResource(id = R.string.sign_up_additional_info),
            modifier = Modifier.padding(top = 24.dp),
            style = textStyleOf(TextRole.H7)
        )

        Text(
            text = stringResource(id = R.string.sign_up_gender_label),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        // Gender and birthday get no isError or errorMessage, unlike the fields above the divider.
        showSelectField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = form.gender,
            placeholder = stringResource(id = R.string.sign_up_gender_hint),
            focus = focusValue(focusState),
            onClick = { callbacks.onGenderClick() },
        )
        Text(
            text = stringResource(id = R.string.sign_up_birthday_label),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        // Arguments here are positional. The trailing lambda is the field's tap handler, which
        // opens the birthday choice through onBirthDateClick.
        showDateField(
            Modifier.padding(top = 12.dp).fillMaxWidth(),
            form.birthday,
            focusValue(focusState),
            false,
            false,
            null
        ) { callbacks.onBirthDateClick() }

        // The referral row appears only for Kakao sign-ups. That is the exact reverse of the
        // consent block below, so each provider sees one or the other.
        if (form.provider == AuthProvider.Kakao.value) {
            Text(
                text = stringResource(id = R.string.sign_up_referral_code),
                modifier = Modifier.padding(top = 24.dp),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text field all the width the button leaves over. The button
                // keeps at least 58dp of width and a fixed 48dp height.
                Box(modifier = Modifier.padding(end = 8.dp).weight(1f)) {
                    showTextField(
                        value = referralCodeState.value,
                        onValueChange = ReferralCodeChangedHandler(callbacks, referralCodeState),
                        focus = focusValue(focusState),
                        placeholder = stringResource(id = R.string.sign_up_referral_code),
                        isValid = !form.referralCodeSuccess,
                        isError = form.referralCodeError,
                        errorMessage = stringResource(id = R.string.sign_up_referral_error),
                        isSuccess = form.referralCodeSuccess,
                        successMessage = stringResource(id = R.string.sign_up_referral_success),
                    )
                }
                // The lambda captures the form from this composition, so the confirm handler
                // receives the most recently rendered SignUpState.
                Button(
                    onClick = { callbacks.onReferralCodeConfirmClick(form) },
                    modifier = Modifier.height(48.dp).widthIn(min = 58.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                    contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
                ) {
                    ReferralCodeButtonContent(form).invoke(this, currentComposer, 0)
                }
            }
        }

        // Non-Kakao providers get the agree-all box, a light divider, and three required consents,
        // each with an error flag and a detail arrow.
        if (form.provider != AuthProvider.Kakao.value) {
            // The agree-all box only forwards the new value to onAllAgreeChange. Any effect on the
            // individual boxes shows up only if the handler updates their flags in SignUpState.
            LabeledCheckbox(
                modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
                checked = form.agreeToAllCheckBox,
                text = stringResource(id = R.string.sign_up_agree_all),
                textStyle = textStyleOf(TextRole.LABEL),
                onCheckedChange = { callbacks.onAllAgreeChange(it) },
            )
            Spacer(Modifier.padding(top = 12.dp).height(1.dp).fillMaxWidth().background(LightDividerColor))
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each consent row pairs a weighted checkbox with a 24dp arrow. The arrow is the
                // only element here that opens the detail screen, and it passes the outer context
                // to the callback.
                LabeledCheckbox(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    checked = form.termsOfServiceCheckBox,
                    isError = form.termsOfServiceError,
                    text = stringResource(id = R.string.sign_up_terms_of_service),
                    textStyle = textStyleOf(TextRole.PLACEHOLDER),
                    onCheckedChange = { callbacks.onServiceTermsChange(it) },
                )
                // The arrow has a null contentDescription, so it has no spoken label of its own.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).composed {
                        clickable { callbacks.onServiceTermsDetailClick(context) }
                    }
                )
            }
            // Same layout as the row above, wired to the privacy-policy flags and callbacks.
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabeledCheckbox(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    checked = form.privacyPolicyCheckBox,
                    isError = form.privacyPolicyError,
                    text = stringResource(id = R.string.sign_up_privacy_policy),
                    textStyle = textStyleOf(TextRole.PLACEHOLDER),
                    onCheckedChange = { callbacks.onPrivacyPolicyChange(it) },
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).composed {
                        clickable { callbacks.onPrivacyPolicyDetailClick(context) }
                    }
                )
            }
            // Same layout again, wired to the location-terms flags and callbacks.
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabeledCheckbox(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    checked = form.locationCheckBox,
                    isError = form.locationError,
                    text = stringResource(id = R.string.sign_up_location_terms),
                    textStyle = textStyleOf(TextRole.PLACEHOLDER),
                    onCheckedChange = { callbacks.onLocationTermsChange(it) },
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).composed {
                        clickable { callbacks.onLocationTermsDetailClick(context) }
                    }
                )
            }
        }

        // Kakao sign-ups have no consent block, so the marketing box takes the block's 40dp top
        // gap itself. Otherwise it sits 12dp below the location row.
        LabeledCheckbox(
            modifier = Modifier
                .padding(top = if (form.provider == AuthProvider.Kakao.value) 40.dp else 12.dp)
                .fillMaxWidth(),
            checked = form.marketingCheckBox,
            text = stringResource(id = R.string.sign_up_marketing),
            textStyle = textStyleOf(TextRole.PLACEHOLDER),
            onCheckedChange = { callbacks.onMarketingChange(it) },
        )
        // The e-mail and app-push options are indented 28dp under the marketing box. Each has its
        // own flag and callback; nothing here ties them to marketingCheckBox.
        Row(modifier = Modifier.padding(start = 28.dp, top = 12.dp).fillMaxWidth()) {
            LabeledCheckbox(
                checked = form.emailCheckBox,
                text = stringResource(id = R.string.login_email_label),
                textStyle = textStyleOf(TextRole.PLACEHOLDER),
                onCheckedChange = { callbacks.onEmailMarketingChange(it) },
            )
            LabeledCheckbox(
                modifier = Modifier.padding(start = 12.dp),
                checked = form.appPushCheckBox,
                text = stringResource(id = R.string.sign_up_app_push),
                textStyle = textStyleOf(TextRole.PLACEHOLDER),
                onCheckedChange = { callbacks.onAppPushChange(it) },
            )
        }
        // Keeps 40dp of empty space after the last checkbox at the end of the scroll.
        Spacer(Modifier.height(40.dp).fillMaxWidth())
    }

    // Each overlay flag is tested on its own, so if several are true at once, several overlays are
    // composed together.
    if (form.showBottomSheetCountry) {
        // The country options are a fixed three-entry list read from string resources on each
        // composition, so they appear in the current locale. The selected string is what
        // onCountrySelected receives, together with languageContext.
        val listOfCountryOfResidence = listOf(
            stringResource(id = R.string.korea),
            stringResource(id = R.string.china),
            stringResource(id = R.string.japan)
        )
        SelectionBottomSheet(
            { callbacks.onCountrySheetDismiss(focusManager) },
            form.countryOfWork,
            listOfCountryOfResidence,
            { callbacks.onCountrySelected(languageContext, it, focusManager) }
        )
    }
    if (form.showBottomSheetNationality) {
        // Unlike the other sheets, the nationality options come from state rather than resources,
        // so whatever fills nationCodeNameList decides what can be picked.
        val listOfCountryOfResidence = form.nationCodeNameList
        SelectionBottomSheet(
            { callbacks.onNationalitySheetDismiss(focusManager) },
            form.nationality,
            listOfCountryOfResidence,
            { callbacks.onNationalitySelected(it, focusManager) }
        )
    }
    if (form.showBottomSheetGender) {
        // The gender sheet reuses the variable name from the country sheet but builds its own
        // two-entry list from string resources.
        val listOfCountryOfResidence = listOf(
            stringResource(id = R.string.male),
            stringResource(id = R.string.female)
        )
        SelectionBottomSheet(
            { callbacks.onGenderSheetDismiss(focusManager) },
            form.gender,
            listOfCountryOfResidence,
            { callbacks.onGenderSelected(it, focusManager) }
        )
    }
    if (form.showDatePicker) {
        // The picker starts from the current form.birthday. Only its dismiss callback gets
        // focusManager; onBirthDateSelected receives just the picked value.
        DatePickerSheet(
            form.birthday,
            { callbacks.onDatePickerDismiss(focusManager) },
            { callbacks.onBirthDateSelected(it) }
        )
    }
    if (form.showErrorDialog) {
        // errorDialogMessage is treated as a string resource id. It must name an existing resource
        // whenever showErrorDialog is true, because stringResource throws
        // Resources.NotFoundException for an unknown id.
        val dialogMessage = stringResource(id = form.errorDialogMessage)
        // The dialog stays composed for as long as showErrorDialog is true. Dismissing it only
        // calls onErrorDialogDismiss, and the dialog goes away only once that flag is cleared in
        // state.
        app.ui.card.AppDialogs.ErrorDialog(dialogMessage, stringResource(id = R.string.dialog_ok), { callbacks.onErrorDialogDismiss() }, currentComposer, 0)
    }
}
