/*
 * Turns each form interaction into a single call on a SignUpEventHandler: every extension builds a
 * small handler object bound to this handler and invokes it at once with the event's value. Sheet
 * and picker clicks pass true to their toggle handler, and checkbox changes pass the new checked
 * value on unchanged. The sheet dismiss and selection callbacks, and the date picker's dismiss,
 * also hand a FocusManager to their handler object. A fresh handler object is made for each event,
 * so nothing is kept between calls.
 */
package fenrinor.glow.ui.screen.signup

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import app.nav.SignUpEventHandler
import fenrinor.glow.signup.SignUpState

// The sign-up form's callbacks (SignUpFormContent), each handed to the handler class of its event.

fun SignUpEventHandler.onCountryOfResidenceClick() = CountrySheetToggleHandler(this)(true)

fun SignUpEventHandler.onNationalityClick() = NationalitySheetToggleHandler(this)(true)

fun SignUpEventHandler.onGenderClick() = GenderSheetToggleHandler(this)(true)

fun SignUpEventHandler.onBirthDateClick() = DatePickerToggleHandler(this)(true)

/**
 * The referral confirm action receives the whole current form state, not just the code, and is
 * invoked with no argument.
 */
fun SignUpEventHandler.onReferralCodeConfirmClick(form: SignUpState) = ReferralCodeConfirmAction(form, this)()

fun SignUpEventHandler.onAllAgreeChange(check: Boolean) = AgreeToAllChangeHandler(this)(check)

fun SignUpEventHandler.onServiceTermsChange(check: Boolean) = TermsOfServiceChangeHandler(this)(check)

fun SignUpEventHandler.onPrivacyPolicyChange(check: Boolean) = PrivacyPolicyChangeHandler(this)(check)

fun SignUpEventHandler.onLocationTermsChange(check: Boolean) = LocationChangeHandler(this)(check)

fun SignUpEventHandler.onMarketingChange(check: Boolean) = MarketingChangeHandler(this)(check)

fun SignUpEventHandler.onEmailMarketingChange(check: Boolean) = EmailConsentChangeHandler(this)(check)

fun SignUpEventHandler.onAppPushChange(check: Boolean) = AppPushChangeHandler(this)(check)

fun SignUpEventHandler.onServiceTermsDetailClick(context: Context) = ServiceTermClickAction(this, context)()

fun SignUpEventHandler.onPrivacyPolicyDetailClick(context: Context) = PrivacyTermClickAction(this, context)()

fun SignUpEventHandler.onLocationTermsDetailClick(context: Context) = LocationTermClickAction(this, context)()

fun SignUpEventHandler.onCountrySheetDismiss(focusManager: FocusManager) =
    CountrySheetDismissAction(this, focusManager)()

/**
 * Country selection is the only selection that also needs a Context, which is passed along with
 * the focus manager.
 */
fun SignUpEventHandler.onCountrySelected(context: Context, country: String, focusManager: FocusManager) =
    CountrySelectedHandler(this, context, focusManager)(country)

fun SignUpEventHandler.onNationalitySheetDismiss(focusManager: FocusManager) =
    NationalitySheetDismissAction(this, focusManager)()

fun SignUpEventHandler.onNationalitySelected(nationality: String, focusManager: FocusManager) =
    NationalitySelectedHandler(this, focusManager)(nationality)

fun SignUpEventHandler.onGenderSheetDismiss(focusManager: FocusManager) =
    GenderSheetDismissAction(this, focusManager)()

fun SignUpEventHandler.onGenderSelected(gender: String, focusManager: FocusManager) =
    GenderSelectedHandler(this, focusManager)(gender)

fun SignUpEventHandler.onDatePickerDismiss(focusManager: FocusManager) = DatePickerDismissAction(this, focusManager)()

/**
 * The picked date string is handed straight on, with no FocusManager, unlike the sheet selections.
 */
fun SignUpEventHandler.onBirthDateSelected(date: String) = DateChangedHandler(this)(date)

fun SignUpEventHandler.onErrorDialogDismiss() = ErrorDialogDismissAction(this)()
