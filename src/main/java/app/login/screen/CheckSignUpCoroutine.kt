package app.login.screen

import fenrinor.glow.R
import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.result.CheckSignUpResult
import fenrinor.glow.ui.screen.login.LoginViewModel
import F7.*
import D7.*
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
) : suspend (D7.d_2<LoginState, LoginSideEffect>) -> Unit {

    override suspend fun invoke(flowScope: D7.d_2<LoginState, LoginSideEffect>) {
        viewModel.setPrefProviderUseCase.invoke(provider)

        val fcmToken = viewModel.getPrefFCMTokenUseCase.invoke()
        val languageCode = flowScope.a().language.code

        val checkParams = CheckSignUpModel(provider, email)
        val headerParams = viewModel.builder()

        viewModel.checkSignUpUseCase(checkParams, headerParams).run {
            when (a.e()) {
                true -> {
                    val result = Gson().fromJson<CheckSignUpResult>(
                        b!!,
                        CheckSignUpResultToken().type,
                    )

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
                    flowScope.c {
                        a.copy(showErrorDialog = true, errorDialogMessage = R.string.error_retry_later)
                    }
                }
            }
        }
    }

    class CheckSignUpResultToken : TypeToken<CheckSignUpResult>()
}
