/*
 * Holds the whole sign-up form as one immutable value: field text, per-field error flags, policy
 * checkboxes, nation code lists, sheet and date picker visibility, and the error dialog. Because
 * it is a data class, a change produces a new instance via copy(), and equality compares every
 * property.
 */
package fenrinor.glow.signup

import app.util.AuthProvider
import fenrinor.glow.MainApplication
import fenrinor.glow.R

/**
 * A default instance starts with no progress, no dialog, email enabled, every checkbox and error
 * flag false, provider set to the Email value and the dialog message set to retry_later. The
 * referralCode default reads MainApplication.instance when the object is built, so that instance
 * must exist whenever no referralCode argument is given. Confirm password, nickname and
 * nationality each carry a second error flag that is stored separately from the first.
 */
data class SignUpState(
    val progress: Boolean = false,
    val showErrorDialog: Boolean = false,
    val errorDialogMessage: Int = R.string.retry_later,

    // login
    val provider: String = AuthProvider.Email.value,
    val id: String = "",

    // user data
    val name: String = "",

    val email: String = "",
    val emailEnable: Boolean = true,
    val emailError: Boolean = false,

    val password: String = "",
    val passwordError: Boolean = false,

    val confirmPassword: String = "",
    val confirmPasswordError: Boolean = false,
    val confirmPasswordError2: Boolean = false,

    val nickname: String = "",
    val nickNameError: Boolean = false,
    val nickNameError2: Boolean = false,

    val countryOfWork: String = "",
    val countryOfWorkError: Boolean = false,

    val nationality: String = "",
    val nationalityError: Boolean = false,
    val nationalityError2: Boolean = false,

    val gender: String = "",

    val birthday: String = "",

    val referralCode: String = MainApplication.instance.referralCode,
    val referralCodeSuccess: Boolean = false,
    val referralCodeError: Boolean = false,

    // policy

    val agreeToAllCheckBox: Boolean = false,

    val termsOfServiceCheckBox: Boolean = false,
    val termsOfServiceError: Boolean = false,

    val privacyPolicyCheckBox: Boolean = false,
    val privacyPolicyError: Boolean = false,

    val locationCheckBox: Boolean = false,
    val locationError: Boolean = false,

    val marketingCheckBox: Boolean = false,

    val emailCheckBox: Boolean = false,

    val appPushCheckBox: Boolean = false,


    // bottom sheet

    val nationCodeList: List<String> = emptyList(),

    val nationCodeNameList: List<String> = emptyList(),


    // bottomSheet
    val showBottomSheetCountry: Boolean = false,
    val showBottomSheetNationality: Boolean = false,
    val showBottomSheetGender: Boolean = false,
    val showDatePicker: Boolean = false,


    // error code
    val signUpErrorCode: String = "",
)
