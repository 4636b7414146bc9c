package fenrinor.glow.ui.screen.signup

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState

// The sign-up form's callbacks (SignupFormContent), each handed to the handler class of its event.

fun SignUpEventHandler.onCountryOfResidenceClick() = EighthToggleHandler(this)(true)

fun SignUpEventHandler.onNationalityClick() = NinthToggleHandler(this)(true)

fun SignUpEventHandler.onGenderClick() = TenthToggleHandler(this)(true)

fun SignUpEventHandler.onBirthDateClick() = EleventhToggleHandler(this)(true)

fun SignUpEventHandler.onCheckNameClick(form: SignUpState) = SubmitGuardAction(form, this)()

fun SignUpEventHandler.onAllAgreeChange(check: Boolean) = FirstToggleHandler(this)(check)

fun SignUpEventHandler.onServiceTermsChange(check: Boolean) = SecondToggleHandler(this)(check)

fun SignUpEventHandler.onPrivacyPolicyChange(check: Boolean) = ThirdToggleHandler(this)(check)

fun SignUpEventHandler.onThirdPartyTermsChange(check: Boolean) = FourthToggleHandler(this)(check)

fun SignUpEventHandler.onMarketingChange(check: Boolean) = FifthToggleHandler(this)(check)

fun SignUpEventHandler.onEmailMarketingChange(check: Boolean) = SixthToggleHandler(this)(check)

fun SignUpEventHandler.onSmsMarketingChange(check: Boolean) = SeventhToggleHandler(this)(check)

fun SignUpEventHandler.onServiceTermsDetailClick(context: Context) = OpenContextSettingsAction(this, context)()

fun SignUpEventHandler.onPrivacyPolicyDetailClick(context: Context) = OpenLocationSettingsAction(this, context)()

fun SignUpEventHandler.onThirdPartyTermsDetailClick(context: Context) = OpenAppSettingsAction(this, context)()

fun SignUpEventHandler.onCountrySheetDismiss(focusManager: FocusManager) =
    CountryPickerDismissAction(this, focusManager)()

fun SignUpEventHandler.onCountrySelected(context: Context, country: String, focusManager: FocusManager) =
    CountrySelectedHandler(this, context, focusManager)(country)

fun SignUpEventHandler.onNationalitySheetDismiss(focusManager: FocusManager) =
    CountryPickerCancelAction(this, focusManager)()

fun SignUpEventHandler.onNationalitySelected(nationality: String, focusManager: FocusManager) =
    NationalitySelectedHandler(this, focusManager)(nationality)

fun SignUpEventHandler.onGenderSheetDismiss(focusManager: FocusManager) =
    NationalityPickerCancelAction(this, focusManager)()

fun SignUpEventHandler.onGenderSelected(gender: String, focusManager: FocusManager) =
    GenderSelectedHandler(this, focusManager)(gender)

fun SignUpEventHandler.onDatePickerDismiss(focusManager: FocusManager) = GenderPickerCancelAction(this, focusManager)()

fun SignUpEventHandler.onBirthDateSelected(date: String) = DateChangedHandler(this)(date)

fun SignUpEventHandler.onErrorDialogDismiss() = ShowErrorDialogAction(this)()
