/*
 * Runs the sign-up button's work. Each form field is checked and its result written to the sign-up
 * state by one of the nested reducers. While any error flag is set or a required consent box is
 * unchecked, a ScrollUp effect ends the run. A clean form becomes a SignUpModel and header set
 * sent through signUpUseCase; a failure marks the e-mail field or posts a Toast, and a success
 * stores the access token, copies its claims into MainApplication and navigates home. Each reduce
 * sees the state the one before left.
 */
package fenrinor.glow.ui.screen.signup

import android.util.Patterns
import fenrinor.glow.MainApplication
import fenrinor.glow.R
import fenrinor.glow.domain.expansion.toJsonString
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignUpModel
import fenrinor.glow.domain.model.result.ErrorResult
import fenrinor.glow.domain.model.result.SignUpResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern
import app.nav.Screen
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import fenrinor.glow.signup.SignUpState
import app.util.AuthProvider
import app.util.JwtDecoder

/**
 * viewModel supplies the stored codes, FCM token, sign-up use case and token storage; event
 * supplies the context, id and name.
 */
class SignUpClickCoroutine(
    private val viewModel: SignUpViewModel,
    private val event: SignUpAction.OnSignUpClick
) : suspend (SimpleSyntax<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(collector: SimpleSyntax<SignUpState, SignUpEffect>) {
        // The three patterns are compiled on every call; passwordPattern checks both password
        // fields, and the other two check the nickname in two stages.
        val passwordPattern = Pattern.compile("")
        val nicknamePattern = Pattern.compile("")
        val nicknameCharsPattern = Pattern.compile("")

        // The e-mail check uses Patterns.EMAIL_ADDRESS on the whole string and runs for every
        // provider.
        if (Patterns.EMAIL_ADDRESS.matcher(collector.state.email).matches()) {
            collector.reduce { EmailValidReducer(this) }
        } else {
            collector.reduce { EmailInvalidReducer(this) }
        }

        // Passwords are checked only for the e-mail provider; any other provider has all three
        // password flags cleared, so they cannot block it.
        if (collector.state.provider != AuthProvider.Email.value) {
            collector.reduce { ClearPasswordErrorsReducer(this) }
        } else {
            if (passwordPattern.matcher(collector.state.password).matches()) {
                collector.reduce { PasswordValidReducer(this) }
            } else {
                collector.reduce { PasswordInvalidReducer(this) }
            }

            // Format is checked first, then equality: both matching the pattern but differing
            // gives confirmPasswordError2; a confirmation failing the pattern gives
            // confirmPasswordError.
            if (passwordPattern.matcher(collector.state.confirmPassword).matches()) {
                if (collector.state.password == collector.state.confirmPassword) {
                    collector.reduce { ConfirmPasswordValidReducer(this) }
                } else {
                    collector.reduce { ConfirmPasswordMismatchReducer(this) }
                }
            } else {
                collector.reduce { ConfirmPasswordInvalidReducer(this) }
            }
        }

        // The nickname passes only if it matches both patterns; matching the first but not the
        // second gives NicknameCharsErrorReducer.
        if (nicknamePattern.matcher(collector.state.nickname).matches()) {
            if (nicknameCharsPattern.matcher(collector.state.nickname).matches()) {
                collector.reduce { NicknameValidReducer(this) }
            } else {
                collector.reduce { NicknameCharsErrorReducer(this) }
            }
        } else {
            val len = collector.state.nickname.length
            // On a failed first pattern the length picks the flag: 5 characters gives
            // nickNameError2, while 1 or 16 characters gives nickNameError.
            if (len in 2..15) {
                collector.reduce { NicknameFormatErrorReducer(this) }
            } else {
                collector.reduce { NicknameLengthErrorReducer(this) }
            }
        }

        // Country of work and nationality are only required to be non-empty.
        collector.reduce { MarkEmptyFieldsReducer(this) }

        // For a Kakao sign-up the three required consent boxes are set before they are checked, so
        // consent can never block it.
        if (collector.state.provider == AuthProvider.Kakao.value) {
            collector.reduce { PresetConsentReducer(this) }
        }

        // Sets each consent error flag to the inverse of its box; marketing is not required.
        collector.reduce { MarkConsentMissingReducer(this) }

        val state = collector.state
        val hasErrors = state.emailError || state.passwordError ||
                state.confirmPasswordError || state.confirmPasswordError2 ||
                state.nickNameError || state.nickNameError2 ||
                state.countryOfWorkError || state.nationalityError ||
                !state.termsOfServiceCheckBox ||
                !state.privacyPolicyCheckBox ||
                !state.locationCheckBox

        if (hasErrors) {
            // Nothing is sent while any check fails; the screen only gets ScrollUp.
            collector.postSideEffect(SignUpEffect.ScrollUp)
            return
        }

        val provider = collector.state.provider
        val communityCode = viewModel.getPrefCommunityCodeUseCase.invoke()
        val nationCode = viewModel.getPrefNationCodeUseCase.invoke()
        val languageCode = viewModel.getPrefLanguageCodeUseCase.invoke()

        // The id and name come from the click event and the rest from the state; the referral code
        // is sent only when referralCodeSuccess is set.
        val signUpModel = SignUpModel(
            provider,
            event.id,
            collector.state.email,
            collector.state.password,
            event.name,
            collector.state.nickname,
            communityCode,
            nationCode,
            languageCode,
            when (collector.state.gender) {
                // state.gender must equal the localized male or female string from the event's
                // context to take either branch.
                event.context.getString(R.string.male) -> ""
                event.context.getString(R.string.female) -> ""
                else -> ""
            },
            collector.state.birthday.replace("", ""),
            if (collector.state.referralCodeSuccess) collector.state.referralCode else "",
            "",
            viewModel.getPrefFcmTokenUseCase.invoke(),
            if (collector.state.emailCheckBox) "" else "",
            if (collector.state.appPushCheckBox) "" else "",
            if (collector.state.locationCheckBox) "" else ""
        )

        // Each header value falls back to a fixed literal when its stored code is empty;
        // acceptLanguage and headerLanguageCode both come from languageCode.
        val acceptLanguage = if (languageCode.isEmpty()) "" else languageCode
        val headerCommunityCode = if (communityCode.isEmpty()) "" else communityCode
        val headerNationCode = if (nationCode.isEmpty()) "" else nationCode
        val headerLanguageCode = if (languageCode.isEmpty()) "" else languageCode

        val headerModel = HeaderModel(acceptLanguage, headerCommunityCode, headerNationCode, headerLanguageCode)

        val resp = viewModel.signUpUseCase.invoke(signUpModel, headerModel)

        if (!resp.isSuccessful) {
            val gson = Gson()
            // A null or unparsable error body leaves err null, which fails the comparison below
            // and falls through to the toast.
            val err = runCatching {
                gson.fromJson<ErrorResult>(resp.errorBody()?.string() ?: "", ErrorResultType().type)
            }.getOrNull()?.error
            // Only one fixed error value is shown inline, on the e-mail field with a scroll up;
            // every other error posts a Toast.
            if (err == "") {
                collector.reduce { SetServerErrorReducer(err)(this) }
                collector.postSideEffect(SignUpEffect.ScrollUp)
                return
            }
            collector.postSideEffect(SignUpEffect.Toast())
            return
        }

        val gson = Gson()
        // The body is serialized with toJsonString and parsed back as SignUpResult; a successful
        // response with no body makes the !! throw.
        val result = gson.fromJson<SignUpResult>(
            toJsonString(resp.body()!!),
            SignUpResultType().type
        )

        // The token is stored before its claims are decoded, so it is kept even if decoding fails.
        viewModel.setPrefAccessTokenUseCase.invoke(result.accessToken)

        // Reads the user's claims from the issued access token
        val payload = JwtDecoder.decodePayload(result.accessToken)
        // Absent name or nickname claims fall back to a fixed literal; an absent idx claim gives
        // 0.
        val name = payload.get("").let { it?.asString } ?: ""
        val nick = payload.get("").let { it?.asString } ?: ""
        val idx = payload.get("idx").let { it?.asInt ?: 0 }

        MainApplication.getInstance().userIdx = idx
        MainApplication.getInstance().userNick = nick
        MainApplication.getInstance().userName = name

        // Success clears the server error left by a failed earlier attempt; EmailValidReducer
        // never clears signUpErrorCode.
        collector.reduce { ClearServerErrorReducer(this) }
        collector.postSideEffect(SignUpEffect.Navigate(Screen.HomeScreen.instance.route))
    }

    /**
     * Each reducer below returns a copy of scope.state with only its listed flags changed.
     */
    object EmailInvalidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                emailError = true,
            )
    }

    object EmailValidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                emailError = false,
            )
    }

    /** Marks the email field with the server's error message */
    class SetServerErrorReducer(
        private val error: String
    ) : (SimpleContext<SignUpState>) -> SignUpState {

        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                emailError = true,
                signUpErrorCode = error,
            )
    }

    /** Clear server errors on success */
    object ClearServerErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                emailError = false,
                signUpErrorCode = "",
            )
    }

    /** Validation flags */
    object NicknameCharsErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        /**
         * Gives the same flag pair as NicknameFormatErrorReducer: nickNameError false,
         * nickNameError2 true.
         */
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = false,
                nickNameError2 = true
            )
    }

    object NicknameFormatErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = false,
                nickNameError2 = true
            )
    }

    /**
     * Used only when the nickname fails the first pattern and its length falls outside 2..15.
     */
    object NicknameLengthErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = true,
                nickNameError2 = false,
            )
    }

    object PasswordInvalidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                passwordError = true,
            )
    }

    object ConfirmPasswordValidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                confirmPasswordError = false,
                confirmPasswordError2 = false,
            )
    }

    /**
     * Both fields pass the pattern but differ, so only confirmPasswordError2 is set.
     */
    object ConfirmPasswordMismatchReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                confirmPasswordError = false,
                confirmPasswordError2 = true,
            )
    }

    object ConfirmPasswordInvalidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                confirmPasswordError = true,
                confirmPasswordError2 = false,
            )
    }

    object ClearPasswordErrorsReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                passwordError = false,
                confirmPasswordError = false,
                confirmPasswordError2 = false,
            )
    }

    object NicknameValidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = false,
                nickNameError2 = false,
            )
    }

    object PasswordValidReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                passwordError = false,
            )
    }

    /**
     * Empty sets the error and non-empty clears it, for each of the two fields.
     */
    object MarkEmptyFieldsReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                countryOfWorkError = scope.state.countryOfWork.isEmpty(),
                nationalityError = scope.state.nationality.isEmpty()
            )
    }

    object PresetConsentReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                termsOfServiceCheckBox = true,
                privacyPolicyCheckBox = true,
                locationCheckBox = true,
            )
    }

    /**
     * Marketing has no error flag; terms checked and privacy unchecked gives privacyPolicyError
     * true only.
     */
    object MarkConsentMissingReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                termsOfServiceError = !scope.state.termsOfServiceCheckBox,
                privacyPolicyError = !scope.state.privacyPolicyCheckBox,
                locationError = !scope.state.locationCheckBox
            )
    }
    /**
     * These TypeToken subclasses carry the generic ErrorResult and SignUpResult types for the
     * fromJson calls above.
     */
    class ErrorResultType : TypeToken<ErrorResult>()
    class SignUpResultType : TypeToken<SignUpResult>()
}
