/*
 * Runs the social-login sign-up check as an Orbit intent body. It stores the provider and asks the
 * check-sign-up use case about this provider and email. Depending on the parsed signUpYn, it then
 * either signs in through the view model or moves the flow to sign-up with the profile fields. A
 * failed response only sets error-dialog state. The class is itself a suspend function over the
 * Orbit Syntax, so it can be passed wherever an intent block is expected.
 */
package app.login.screen

import fenrinor.glow.R
import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.result.CheckSignUpResult
import fenrinor.glow.ui.screen.login.LoginViewModel
import org.orbitmvi.orbit.syntax.*
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CheckSignUpCoroutine(
    private val viewModel: LoginViewModel,
    private val provider: String,
    private val email: String,
    private val snsId: String,
    private val name: String,
    private val nickname: String,
    private val birthday: String,
    private val gender: String,
) : suspend (Syntax<LoginState, LoginSideEffect>) -> Unit {

    override suspend fun invoke(flowScope: Syntax<LoginState, LoginSideEffect>) {
        // The provider is saved before the network call, so it stays stored even when the check
        // later fails.
        viewModel.setPrefProviderUseCase.invoke(provider)

        val fcmToken = viewModel.getPrefFCMTokenUseCase.invoke()
        // The language is read from the Orbit state as it is at invocation time, not when the
        // class is built.
        val languageCode = flowScope.state.language.code

        val checkParams = CheckSignUpModel(provider, email)
        val headerParams = viewModel.headerModel()

        viewModel.checkSignUpUseCase(checkParams, headerParams).run {
            when (isSuccessful) {
                true -> {
                    // Gson parses the raw body string; the TypeToken subclass supplies the target
                    // type.
                    val result = Gson().fromJson<CheckSignUpResult>(
                        body()!!,
                        CheckSignUpResultToken().type,
                    )

                    // Only the literal in the first branch signs in directly; every other signUpYn
                    // value hands all profile fields to the sign-up navigation.
                    when (result.signUpYn) {
                        "" -> {
                            viewModel.signInWithModel(
                                SignInModel(provider, email, "", fcmToken, languageCode),
                            )
                        }
                        else -> flowScope.navigateSignUpCoroutine(email, snsId, name, nickname, birthday, gender)
                    }
                }
                else -> {
                    // A non-successful response only raises the retry-later dialog; nothing is
                    // signed in or navigated.
                    flowScope.reduce {
                        state.copy(showErrorDialog = true, errorDialogMessage = R.string.error_retry_later)
                    }
                }
            }
        }
    }

    class CheckSignUpResultToken : TypeToken<CheckSignUpResult>()
}
