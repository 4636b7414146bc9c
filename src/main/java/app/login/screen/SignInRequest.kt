/*
 * Sends a sign-in request through the view model and turns the reply into screen state or
 * navigation. A successful reply is parsed as SignInResult, and its resultType picks the outcome:
 * 1 saves the access token, copies decoded token claims into MainApplication and navigates home; 2
 * raises the rejoin dialog; 3 raises the error dialog with the wrong-password message. A failed
 * reply is parsed as ErrorResult, and the provider then decides whether the inline error message
 * is shown or viewModel.signUp is called.
 */
package app.login.screen

import fenrinor.glow.R
import app.util.AuthProvider
import app.util.JwtDecoder
import fenrinor.glow.MainApplication
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.result.ErrorResult
import fenrinor.glow.domain.model.result.SignInResult
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.google.gson.*
import com.google.gson.reflect.TypeToken

suspend fun signInRequest(
    viewModel: LoginViewModel,
    signInModel: SignInModel,
    email: String,
    snsId: String
) {

    val headerModel = viewModel.headerModel()
    val signInResponse = viewModel.signInUseCase(signInModel, headerModel)

    if (signInResponse.isSuccessful) {
        // A successful response is expected to have a body; the !! throws if it is null.
        val signInResult: SignInResult = Gson().fromJson(signInResponse.body()!!, object :
            TypeToken<SignInResult>() {}.getType())
        // A resultType other than 1, 2 or 3 changes no state and does not navigate.
        when (signInResult.resultType) {
            1 -> {
                viewModel.setPrefAccessTokenUseCase(signInResult.accessToken)
                val jsonWebToken = JwtDecoder.decodePayload(signInResult.accessToken)
                val userName = jsonWebToken.get("")?.asString ?: ""
                val userEmail = jsonWebToken.get("")?.asString ?: ""
                // A token without an idx claim gives a member index of 0.
                val memberIdx = jsonWebToken.get("idx")?.asInt ?: 0
                MainApplication.getInstance().userIdx = memberIdx
                MainApplication.getInstance().userEmail = userEmail
                MainApplication.getInstance().userName = userName
                viewModel.intent(true) { navigateHomeCoroutine() }
            }

            2 -> {
                viewModel.intent(true) {
                    reduce {
                        state.copy(showRejoinDialog = true)
                    }
                }
            }

            3 -> {
                viewModel.intent(true) {
                    reduce {
                        // string resource id of the dialog message
                        state.copy(showErrorDialog = true, errorDialogMessage = R.string.dialog_wrong_password)
                    }
                }
            }
        }

    }
    else {
        val errorBodyStr: String = signInResponse.errorBody()?.string() ?: ""
        // Malformed JSON yields null through runCatching, so error is null and control reaches the
        // else branch.
        val errorResult: ErrorResult? = runCatching {
            Gson().fromJson<ErrorResult>(errorBodyStr, object : TypeToken<ErrorResult>() {}.getType())
        }.getOrNull()
        val error = errorResult?.error

        when {
            error == "" -> {
                if (signInModel.provider == AuthProvider.Email.value) {
                    viewModel.intent(true) { reduce { state.copy(showErrorMessage = true) } }
                } else {
                    viewModel.signUp(email, snsId)
                }
            }

            error == "" -> {
                if (signInModel.provider == AuthProvider.Email.value) {
                    viewModel.intent(true) { reduce { state.copy(showErrorMessage = true) } }
                }
            }

            else -> if (signInModel.provider == AuthProvider.Email.value) {
                // Email logins show the inline error message; any other provider goes on to signUp
                // with the given email and snsId.
                viewModel.intent(true) { reduce { state.copy(showErrorMessage = true) } }
            } else {
                viewModel.signUp(email, snsId)
            }
        }

    }
}
