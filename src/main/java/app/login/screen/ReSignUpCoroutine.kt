/*
 * Re-registers a returning user by building a request from the stored provider, the FCM token and
 * the login state, sending it with client headers, and parsing the body with Gson. Result type 1
 * stores the access token, copies payload claims into the application singleton and then starts
 * navigation home. Types 2 and 3 show error dialogs, and an unsuccessful response shows the rejoin
 * dialog.
 */
package app.login.screen

import app.util.AuthProvider
import app.util.JwtDecoder
import fenrinor.glow.MainApplication
import fenrinor.glow.R
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.model.result.ReSignUpResult
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.google.gson.*
import com.google.gson.reflect.TypeToken
import org.orbitmvi.orbit.syntax.*

internal suspend fun Syntax<LoginState, LoginSideEffect>.reSignUpCoroutine(viewModel: LoginViewModel) {

    val provider = viewModel.getPrefProviderUseCase()

    val callback = viewModel.getPrefFCMTokenUseCase()
    // Only the Email provider sends the typed email and password, while any other provider sends
    // the stored snsEmail and an empty password.
    val model = ReSignUpModel(
        provider = provider, email = if (provider == AuthProvider.Email.value) state.email else state.snsEmail,
        password = if (provider == AuthProvider.Email.value) state.password else "", fcmToken = callback, languageCode = state.language.code
    )

    // Client Header
    val clientHeaderModel = viewModel.headerModel()

    val res = viewModel.reSignUpUseCase(model, clientHeaderModel)
    if (res.isSuccessful) {

        val reSignUpResult =
            Gson().fromJson<ReSignUpResult>(res.body()!!, ReSignUpResultTypeToken().type)
        // Result types other than 1, 2 or 3 change nothing and do not navigate.
        when (reSignUpResult.resultType) {
            1 -> {
                // Get Access Token
                val accessToken: String = reSignUpResult.accessToken
                viewModel.setPrefAccessTokenUseCase(accessToken)

                // Access Token payload
                val jwtPayloads = JwtDecoder.decodePayload(reSignUpResult.accessToken)
                val mName = jwtPayloads.get("")?.asString ?: ""
                val mcc = jwtPayloads.get("cc")?.asString ?: ""
                // A missing idx claim falls back to 0, and a missing cc claim falls back to the
                // empty string.
                val midx = jwtPayloads.get("idx")?.asInt ?: 0

                MainApplication.instance.userIdx = midx
                MainApplication.instance.communityCode = mcc
                MainApplication.instance.userName = mName
            }
            2 -> {
                reduce(ReSignUpFailedReducer)
            }
            3 -> {
                reduce(ReSignUpErrorReducer)
            }
        }
        // Navigation is launched as a separate intent only after the token and claims have been
        // stored.
        if (reSignUpResult.resultType == 1) viewModel.intent(true) {
            navigateHomeCoroutine()
        }
    } else {
        // Every non-successful HTTP response ends here, whatever its body, and shows the rejoin
        // dialog.
        reduce(ReSignUpRejectReducer)
    }
}

private class ReSignUpResultTypeToken: TypeToken<ReSignUpResult>()

/**
 * Type 2 shows the error dialog with the unknown-error message.
 */
private object ReSignUpFailedReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            showErrorDialog = true,
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

/**
 * Type 3 shows the error dialog with the duplicate-email message.
 */
private object ReSignUpErrorReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            showErrorDialog = true,
            errorDialogMessage = R.string.strDuplicateEmail
        )
    }
}

/**
 * This reducer also sets errorDialogMessage, but the flag it raises is showRejoinDialog.
 */
private object ReSignUpRejectReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            showRejoinDialog = true,
            errorDialogMessage = R.string.strUnknownError
        )
    }
}
