/*
 * Lists every intent the sign-up screen can send: field edits, term links, checkbox states, sheet
 * and dialog visibility, and one-off requests. Because the class is sealed, a when over these
 * cases can be exhaustive, so a new case must be handled wherever such a when exists. Setters
 * carry the raw entered string, and no validation happens here.
 */
package fenrinor.glow.ui.screen.signup

import android.content.Context
import fenrinor.glow.R

sealed class SignUpAction {
    data class SetEmail(val email: String) : SignUpAction()
    data class SetId(val id: String) : SignUpAction()
    data class SetName(val name: String) : SignUpAction()
    data class SetNickname(val nickname: String) : SignUpAction()
    data class SetPassword(val password: String) : SignUpAction()
    data class SetConfirmPassword(val confirmPassword: String) : SignUpAction()
    data class SetBirthDay(val birthday: String) : SignUpAction()
    data class SetGender(val gender: String) : SignUpAction()
    data class SetNationality(val nationality: String) : SignUpAction()
    /**
     * Unlike the other setters, this one also carries a Context alongside the chosen country.
     */
    data class SetCountryOfWork(val context: Context, val countryOfWork: String) : SignUpAction()
    data class SetReferralCode(val referralCode: String) : SignUpAction()
    /**
     * Bundles a Context, id and name with the click itself.
     */
    data class OnSignUpClick(val context: Context, val id: String, val name: String) : SignUpAction()
    data object OnNavigateBack : SignUpAction()
    data class ClickPrivacyTerm(val context: Context) : SignUpAction()
    data class ClickLocationTerm(val context: Context) : SignUpAction()
    data class ClickServiceTerm(val context: Context) : SignUpAction()
    data class ShowBottomSheetGender(val show: Boolean) : SignUpAction()
    data class ShowBottomSheetNationality(val show: Boolean) : SignUpAction()
    data class ShowDatePicker(val show: Boolean) : SignUpAction()
    data class ShowBottomSheetCountry(val show: Boolean) : SignUpAction()
    /**
     * Each Check case carries the new checked state, not a toggle request.
     */
    data class CheckAgreeToAll(val check: Boolean) : SignUpAction()
    data class CheckService(val check: Boolean) : SignUpAction()
    data class CheckPrivacy(val check: Boolean) : SignUpAction()
    data class CheckLocation(val check: Boolean) : SignUpAction()
    data class CheckEmail(val check: Boolean) : SignUpAction()
    data class CheckAppPush(val check: Boolean) : SignUpAction()
    data class CheckMarketing(val check: Boolean) : SignUpAction()
    /**
     * With both defaults, ShowErrorDialog() means a hidden dialog paired with the generic error
     * string resource.
     */
    data class ShowErrorDialog(val show: Boolean = false, val message: Int = R.string.something_went_wrong) : SignUpAction()
    data object GetLoginType: SignUpAction()
    data object SetCommonNationCodes : SignUpAction()
    data object OnConfirmReferralCodeClick: SignUpAction()
}
