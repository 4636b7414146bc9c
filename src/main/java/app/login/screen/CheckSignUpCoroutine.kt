package app.login.screen

import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.result.CheckSignUpResult
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CheckSignUpCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val countryCode: String,
    private val firstName: String,
    private val lastName: String,
    private val birthday: String,
    private val gender: String,
) : suspend (D7.d_2<SignUpViewModel2, LoginEvent>) -> Unit {

    override suspend fun invoke(flowScope: D7.d_2<SignUpViewModel2, LoginEvent>) {
        viewModel.setPrefEmailUseCase.invoke(email)

        val accessToken = viewModel.signInUseCase.invoke()
        val fcmToken = viewModel.getPrefFCMTokenUseCase.invoke()
        val languageCode = viewModel.setPrefLanguageCodeUseCase.invoke()

        val checkParams = CheckSignUpModel(email, password)
        val headerParams = HeaderModel(
            languageCode,
            accessToken,
            fcmToken,
            languageCode,
        )

        viewModel.checkSignUpUseCase(checkParams, headerParams).run {
            when (a.e()) {
                true -> {
                    val result = Gson().fromJson<CheckSignUpResult>(
                        b!!,
                        CheckSignUpResultToken().type,
                    )

                    when (result.signUpYn) {
                        "" -> {
                            val savedPassword = flowScope.a().password
                            val nation = viewModel.getPrefNationCodeUseCase.invoke()
                            val loginToken = flowScope.a().loginInfo.token

                            viewModel.signInWithModel(
                                SignInModel(email, password, savedPassword, nation, loginToken),
                            )
                        }
                        else -> viewModel.intent(
                            true,
                            SignUpIntent(password, countryCode, firstName, lastName, birthday, gender),
                        )
                    }
                }
                else -> {
                    flowScope.c {
                        a.copy(errorMessage = 2131820641)
                    }
                }
            }
        }
    }

    class CheckSignUpResultToken : TypeToken<CheckSignUpResult>()
}
