package app.login.screen

import app.util2.AuthProvider
import app.util2.JwtDecoder
import fenrinor.glow.MainApplication
import fenrinor.glow.R
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.model.result.ReSignUpResult
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.google.gson.*
import F7.*
import D7.*

internal suspend fun D7.d_2<LoginState, LoginSideEffect>.reSignUpCoroutine(viewModel: LoginViewModel) {

    val provider = viewModel.getPrefProviderUseCase()

    val callback = viewModel.getPrefFCMTokenUseCase()
    val model = ReSignUpModel(
        provider = provider, email = if (provider == AuthProvider.Email.value) a().email else a().snsEmail,
        password = if (provider == AuthProvider.Email.value) a().password else "", fcmToken = callback, languageCode = a().language.code
    )

    // Client Header
    val clientHeaderModel = viewModel.builder()

    val res = viewModel.reSignUpUseCase(model, clientHeaderModel)
    if (res.a.e()) {

        val reSignUpResult =
            Gson().c(res.b!!, ReSignUpResultTypeToken().type) as ReSignUpResult
        when (reSignUpResult.resultType) {
            1 -> {
                // Get Access Token
                val accessToken: String = reSignUpResult.accessToken
                viewModel.setPrefAccessTokenUseCase(accessToken)

                // Access Token payload
                val jwtPayloads = JwtDecoder.decodePayload(reSignUpResult.accessToken)
                val mName = jwtPayloads.r("")?.l() ?: ""
                val mcc = jwtPayloads.r("cc")?.l() ?: ""
                val midx = jwtPayloads.r("idx")?.f() ?: 0

                MainApplication.instance.userIdx = midx
                MainApplication.instance.userCc = mcc
                MainApplication.instance.userName = mName
            }
            2 -> {
                c(ReSignUpFailedReducer)
            }
            3 -> {
                c(ReSignUpErrorReducer)
            }
        }
        if (reSignUpResult.resultType == 1) viewModel.intent(true) {
            navigateHomeCoroutine()
        }
    } else {
        c(ReSignUpRejectReducer)
    }
}

private class ReSignUpResultTypeToken: a6.a_2<ReSignUpResult>()

private object ReSignUpFailedReducer: (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            showErrorDialog = true,
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object ReSignUpErrorReducer: (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            showErrorDialog = true,
            errorDialogMessage = R.string.strDuplicateEmail
        )
    }
}

private object ReSignUpRejectReducer: (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            showRejoinDialog = true,
            errorDialogMessage = R.string.strUnknownError
        )
    }
}
