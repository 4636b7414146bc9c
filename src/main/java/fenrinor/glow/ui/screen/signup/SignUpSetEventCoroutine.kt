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

class SignUpSetEventCoroutine(
    private val viewModel: SignUpViewModel,
    private val event: SignUpAction.OnSignUpClick
) : suspend (SimpleSyntax<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(collector: SimpleSyntax<SignUpState, SignUpEffect>) {
        val sp = Pattern.compile("")
        val sp2 = Pattern.compile("")
        val sp3 = Pattern.compile("")

        if (Patterns.EMAIL_ADDRESS.matcher(collector.state.email).matches()) {
            collector.reduce { ClearLoadingReducer(this) }
        } else {
            collector.reduce { SetLoadingReducer(this) }
        }

        if (collector.state.provider != AuthProvider.Email.value) {
            collector.reduce { ClearMobileErrorReducer(this) }
        } else {
            if (sp.matcher(collector.state.password).matches()) {
                collector.reduce { ClearFormFlagReducer(this) }
            } else {
                collector.reduce { SetPasswordMismatchReducer(this) }
            }

            if (sp.matcher(collector.state.confirmPassword).matches()) {
                if (collector.state.password == collector.state.confirmPassword) {
                    collector.reduce { ClearEmailErrorReducer(this) }
                } else {
                    collector.reduce { SetNameErrorReducer(this) }
                }
            } else {
                collector.reduce { SetPhoneFormatErrorReducer(this) }
            }
        }

        if (sp2.matcher(collector.state.nickname).matches()) {
            if (sp3.matcher(collector.state.nickname).matches()) {
                collector.reduce { ClearTermsReducer(this) }
            } else {
                collector.reduce { ResetErrorsReducer(this) }
            }
        } else {
            val len = collector.state.nickname.length
            if (len in 2..15) {
                collector.reduce { ClearPasswordErrorReducer(this) }
            } else {
                collector.reduce { SetEmailErrorReducer(this) }
            }
        }

        collector.reduce { MarkEmptyFieldsReducer(this) }

        if (collector.state.provider == AuthProvider.Kakao.value) {
            collector.reduce { MarkTermsErrorReducer(this) }
        }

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
            collector.postSideEffect(SignUpEffect.ScrollUp)
            return
        }

        val appType = collector.state.provider
        val deviceId = viewModel.getPrefCommunityCodeUseCase.invoke()
        val deviceModel = viewModel.getPrefNationCodeUseCase.invoke()
        val deviceName = viewModel.getPrefLanguageCodeUseCase.invoke()

        val signUpModel = SignUpModel(
            appType,
            event.id,
            collector.state.email,
            collector.state.password,
            event.name,
            collector.state.nickname,
            deviceId,
            deviceModel,
            deviceName,
            when (collector.state.gender) {
                event.context.getString(R.string.male) -> ""
                event.context.getString(R.string.female) -> ""
                else -> ""
            },
            X6.m_2.B(collector.state.birthday, "", ""),
            if (collector.state.referralCodeSuccess) collector.state.referralCode else "",
            "",
            viewModel.getPrefFcmTokenUseCase.invoke(),
            if (collector.state.emailCheckBox) "" else "",
            if (collector.state.appPushCheckBox) "" else "",
            if (collector.state.locationCheckBox) "" else ""
        )

        val h1 = if (deviceName.isEmpty()) "" else deviceName
        val h2 = if (deviceId.isEmpty()) "" else deviceId
        val h3 = if (deviceModel.isEmpty()) "" else deviceModel
        val h4 = if (deviceName.isEmpty()) "" else deviceName

        val headerModel = HeaderModel(h1, h2, h3, h4)

        val resp = viewModel.signUpUseCase.invoke(signUpModel, headerModel)

        if (!resp.isSuccessful) {
            val gson = Gson()
            val err = runCatching {
                gson.fromJson<ErrorResult>(resp.errorBody()?.string() ?: "", ErrorResultType().type)
            }.getOrNull()?.error
            if (err == "") {
                collector.reduce { SetServerErrorReducer(err)(this) }
                collector.postSideEffect(SignUpEffect.ScrollUp)
                return
            }
            collector.postSideEffect(SignUpEffect.Toast())
            return
        }

        val gson = Gson()
        val result = gson.fromJson<SignUpResult>(
            toJsonString(resp.body()!!),
            SignUpResultType().type
        )

        viewModel.setPrefAccessTokenUseCase.invoke(result.accessToken)

        // Reads the user's claims from the issued access token
        val payload = JwtDecoder.decodePayload(result.accessToken)
        val name = payload.get("").let { it?.asString } ?: ""
        val nick = payload.get("").let { it?.asString } ?: ""
        val idx = payload.get("idx").let { it?.asInt ?: 0 }

        MainApplication.getInstance().userIdx = idx
        MainApplication.getInstance().userNick = nick
        MainApplication.getInstance().userName = name

        collector.reduce { ClearServerErrorReducer(this) }
        collector.postSideEffect(SignUpEffect.Navigate(Screen.HomeScreen.instance.route))
    }

    object SetLoadingReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                emailError = true,
            )
    }

    object ClearLoadingReducer : (SimpleContext<SignUpState>) -> SignUpState {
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
    object ResetErrorsReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = false,
                nickNameError2 = true
            )
    }

    object ClearPasswordErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = false,
                nickNameError2 = true
            )
    }

    object SetEmailErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = true,
                nickNameError2 = false,
            )
    }

    object SetPasswordMismatchReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                passwordError = true,
            )
    }

    object ClearEmailErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                confirmPasswordError = false,
                confirmPasswordError2 = false,
            )
    }

    object SetNameErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                confirmPasswordError = false,
                confirmPasswordError2 = true,
            )
    }

    object SetPhoneFormatErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                confirmPasswordError = true,
                confirmPasswordError2 = false,
            )
    }

    object ClearMobileErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                passwordError = false,
                confirmPasswordError = false,
                confirmPasswordError2 = false,
            )
    }

    object ClearTermsReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                nickNameError = false,
                nickNameError2 = false,
            )
    }

    object ClearFormFlagReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                passwordError = false,
            )
    }

    object MarkEmptyFieldsReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                countryOfWorkError = scope.state.countryOfWork.isEmpty(),
                nationalityError = scope.state.nationality.isEmpty()
            )
    }

    object MarkTermsErrorReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                termsOfServiceCheckBox = true,
                privacyPolicyCheckBox = true,
                locationCheckBox = true,
            )
    }

    object MarkConsentMissingReducer : (SimpleContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: SimpleContext<SignUpState>): SignUpState =
            scope.state.copy(
                termsOfServiceError = !scope.state.termsOfServiceCheckBox,
                privacyPolicyError = !scope.state.privacyPolicyCheckBox,
                locationError = !scope.state.locationCheckBox
            )
    }
    class ErrorResultType : TypeToken<ErrorResult>()
    class SignUpResultType : TypeToken<SignUpResult>()
}
