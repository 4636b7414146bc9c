package fenrinor.glow.ui.screen.signup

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util2.AuthProvider
import components.DatePickerSheet
import app.ui.card.LabeledCheckbox
import app.ui.card.OptionsBottomSheet as SelectionBottomSheet
import app.ui.card.TextRole
import components.showDateField
import components.showLinkedAccount
import components.showSelectField
import components.showTextField
import components.textStyleOf
import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState
import app.ui.theme.AppColors.divider as DividerColor
import app.ui.theme.AppColors.lightDivider as LightDividerColor
import app.ui.theme.AppColors.primary as PrimaryColor

@Composable
fun SignupFormContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    form: SignUpState,
    callbacks: SignUpEventHandler,
    linkedEmail: String,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    phoneState: MutableState<String>,
    focusState: MutableState<m0.x_2>,
    nameState: MutableState<String>,
    context: Context,
    focusManager: m0.i_2,
    appContext: Context,
) {
    Column(
        modifier = Modifier.padding(paddingValues).verticalScroll(scrollState).padding(horizontal = 20.dp),
    ) {
        // An account linked through another provider shows its e-mail read-only
        if (form.provider != AuthProvider.Email.id && linkedEmail.isNotEmpty()) {
            Text(
                text = stringResource(id = 2131820676),
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            showLinkedAccount(Modifier.padding(top = 12.dp).fillMaxWidth(), form.provider, linkedEmail)
        } else {
            Text(
                text = stringResource(id = 2131820680),
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            showTextField(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                value = emailState.value,
                onValueChange = FirstTextChangedHandler(callbacks, emailState),
                focus = focusValue(focusState),
                placeholder = stringResource(id = 2131820679),
                isValid = form.emailEnable,
                isError = form.emailError,
                errorMessage = stringResource(id = if (form.signUpErrorCode == "") 2131820678 else 2131820677),
            )
        }
        if (form.provider == AuthProvider.Email.id) {
            Text(
                text = stringResource(id = 2131820899),
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            showTextField(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                value = passwordState.value,
                onValueChange = SecondTextChangedHandler(callbacks, passwordState),
                focus = focusValue(focusState),
                placeholder = stringResource(id = 2131820898),
                isError = form.passwordError,
                errorMessage = stringResource(id = 2131820897),
                isPassword = true,
            )
            Text(
                text = stringResource(id = 2131820664),
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            showTextField(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                value = confirmPasswordState.value,
                onValueChange = ThirdTextChangedHandler(callbacks, confirmPasswordState),
                focus = focusValue(focusState),
                placeholder = stringResource(id = 2131820661),
                isError = form.confirmPasswordError || form.confirmPasswordError2,
                errorMessage = stringResource(id = if (form.confirmPasswordError) 2131820662 else 2131820663),
                isPassword = true,
            )
        }

        Text(
            text = stringResource(id = 2131820891),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        showTextField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = phoneState.value,
            onValueChange = FourthTextChangedHandler(callbacks, phoneState),
            focus = focusValue(focusState),
            placeholder = stringResource(id = 2131820890),
            isError = form.nickNameError2 || form.nickNameError,
            errorMessage = stringResource(id = if (form.nickNameError2) 2131820888 else 2131820889),
        )

        Text(
            text = stringResource(id = 2131820669),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        showSelectField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = form.countryOfWork,
            placeholder = stringResource(id = 2131820924),
            focus = focusValue(focusState),
            isError = form.countryOfWorkError,
            errorMessage = stringResource(id = 2131820668),
            onClick = { callbacks.onCountryOfResidenceClick() },
        )
        Text(
            text = stringResource(id = 2131820883),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        showSelectField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = form.nationality,
            placeholder = stringResource(id = 2131820926),
            focus = focusValue(focusState),
            isError = form.nationalityError,
            errorMessage = stringResource(id = 2131820882),
            onClick = { callbacks.onNationalityClick() },
        )

        Spacer(Modifier.padding(top = 24.dp).height(1.dp).fillMaxWidth().background(DividerColor))
        Text(
            text = stringResource(id = 2131820576),
            modifier = Modifier.padding(top = 24.dp),
            style = textStyleOf(TextRole.H7)
        )

        Text(
            text = stringResource(id = 2131820696),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        showSelectField(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            value = form.gender,
            placeholder = stringResource(id = 2131820925),
            focus = focusValue(focusState),
            onClick = { callbacks.onGenderClick() },
        )
        Text(
            text = stringResource(id = 2131820589),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            style = textStyleOf(TextRole.SUBTITLE3)
        )
        showDateField(
            Modifier.padding(top = 12.dp).fillMaxWidth(),
            form.birthday,
            focusValue(focusState),
            false,
            false,
            null
        ) { callbacks.onBirthDateClick() }

        if (form.provider == AuthProvider.Linked.id) {
            Text(
                text = stringResource(id = 2131820912),
                modifier = Modifier.padding(top = 24.dp),
                style = textStyleOf(TextRole.SUBTITLE3)
            )
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.padding(end = 8.dp).weight(1f)) {
                    showTextField(
                        value = nameState.value,
                        onValueChange = FifthTextChangedHandler(callbacks, nameState),
                        focus = focusValue(focusState),
                        placeholder = stringResource(id = 2131820912),
                        isValid = !form.referralCodeSuccess,
                        isError = form.referralCodeError,
                        errorMessage = stringResource(id = 2131820913),
                        isSuccess = form.referralCodeSuccess,
                        successMessage = stringResource(id = 2131820665),
                    )
                }
                Button(
                    onClick = { callbacks.onCheckNameClick(form) },
                    modifier = Modifier.height(48.dp).widthIn(min = 58.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                    contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
                ) {
                    SignUpButtonContent(form).invoke(this, currentComposer, 0)
                }
            }
        }

        if (form.provider != AuthProvider.Linked.id) {
            LabeledCheckbox(
                modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
                checked = form.agreeToAllCheckBox,
                text = stringResource(id = 2131820577),
                textStyle = textStyleOf(TextRole.LABEL),
                onCheckedChange = { callbacks.onAllAgreeChange(it) },
            )
            Spacer(Modifier.padding(top = 12.dp).height(1.dp).fillMaxWidth().background(LightDividerColor))
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabeledCheckbox(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    checked = form.termsOfServiceCheckBox,
                    isError = form.termsOfServiceError,
                    text = stringResource(id = 2131820947),
                    textStyle = textStyleOf(TextRole.PLACEHOLDER),
                    onCheckedChange = { callbacks.onServiceTermsChange(it) },
                )
                Image(
                    painter = painterResource(id = 2131165307),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).composed {
                        clickable { callbacks.onServiceTermsDetailClick(context) }
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabeledCheckbox(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    checked = form.privacyPolicyCheckBox,
                    isError = form.privacyPolicyError,
                    text = stringResource(id = 2131820907),
                    textStyle = textStyleOf(TextRole.PLACEHOLDER),
                    onCheckedChange = { callbacks.onPrivacyPolicyChange(it) },
                )
                Image(
                    painter = painterResource(id = 2131165307),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).composed {
                        clickable { callbacks.onPrivacyPolicyDetailClick(context) }
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabeledCheckbox(
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    checked = form.locationCheckBox,
                    isError = form.locationError,
                    text = stringResource(id = 2131820714),
                    textStyle = textStyleOf(TextRole.PLACEHOLDER),
                    onCheckedChange = { callbacks.onThirdPartyTermsChange(it) },
                )
                Image(
                    painter = painterResource(id = 2131165307),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).composed {
                        clickable { callbacks.onThirdPartyTermsDetailClick(context) }
                    }
                )
            }
        }

        LabeledCheckbox(
            modifier = Modifier
                .padding(top = if (form.provider == AuthProvider.Linked.id) 40.dp else 12.dp)
                .fillMaxWidth(),
            checked = form.marketingCheckBox,
            text = stringResource(id = 2131820793),
            textStyle = textStyleOf(TextRole.PLACEHOLDER),
            onCheckedChange = { callbacks.onMarketingChange(it) },
        )
        Row(modifier = Modifier.padding(start = 28.dp, top = 12.dp).fillMaxWidth()) {
            LabeledCheckbox(
                checked = form.emailCheckBox,
                text = stringResource(id = 2131820676),
                textStyle = textStyleOf(TextRole.PLACEHOLDER),
                onCheckedChange = { callbacks.onEmailMarketingChange(it) },
            )
            LabeledCheckbox(
                modifier = Modifier.padding(start = 12.dp),
                checked = form.appPushCheckBox,
                text = stringResource(id = 2131820583),
                textStyle = textStyleOf(TextRole.PLACEHOLDER),
                onCheckedChange = { callbacks.onSmsMarketingChange(it) },
            )
        }
        Spacer(Modifier.height(40.dp).fillMaxWidth())
    }

    if (form.showBottomSheetCountry) {
        val listOfCountryOfResidence = listOf(
            stringResource(id = 2131820704),
            stringResource(id = 2131820934),
            stringResource(id = 2131820936)
        )
        SelectionBottomSheet(
            { callbacks.onCountrySheetDismiss(focusManager) },
            form.countryOfWork,
            listOfCountryOfResidence,
            { callbacks.onCountrySelected(appContext, it, focusManager) }
        )
    }
    if (form.showBottomSheetNationality) {
        val listOfCountryOfResidence = form.nationCodeNameList
        SelectionBottomSheet(
            { callbacks.onNationalitySheetDismiss(focusManager) },
            form.nationality,
            listOfCountryOfResidence,
            { callbacks.onNationalitySelected(it, focusManager) }
        )
    }
    if (form.showBottomSheetGender) {
        val listOfCountryOfResidence = listOf(
            stringResource(id = 2131820792),
            stringResource(id = 2131820693)
        )
        SelectionBottomSheet(
            { callbacks.onGenderSheetDismiss(focusManager) },
            form.gender,
            listOfCountryOfResidence,
            { callbacks.onGenderSelected(it, focusManager) }
        )
    }
    if (form.showDatePicker) {
        DatePickerSheet(
            form.birthday,
            { callbacks.onDatePickerDismiss(focusManager) },
            { callbacks.onBirthDateSelected(it) }
        )
    }
    if (form.showErrorDialog) {
        val dialogMessage = stringResource(id = form.errorDialogMessage)
        app.ui.card.AppDialogs.ErrorDialog(dialogMessage, stringResource(id = 2131820958), { callbacks.onErrorDialogDismiss() }, currentComposer, 0)
    }
}
