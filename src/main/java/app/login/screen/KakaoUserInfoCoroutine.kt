package app.login.screen

import android.content.Context
import app.util2.AuthProvider
import fenrinor.glow.R
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.kakao.sdk.user.model.*
import D7.*

internal suspend fun D7.d_2<LoginState, LoginSideEffect>.kakaoUserInfoCoroutine(error1: Throwable?, user1: User?, context: Context, viewModel: LoginViewModel) {

    if (error1 != null) {
        // Kakao Login Error
        c(ErrorStateReducer)
    } else if (user1 == null) {
        // User is null
        c(ClearUserReducer)
    } else {
        // User Info
        val kakaoAccount = user1.b()
        if (kakaoAccount != null) {

            // Email
            var emailId = ""
            val email = kakaoAccount.c()
            if (!email.isNullOrEmpty()) {
                emailId = email
            }

            // User ID
            val userIdId = user1.a().toString()

            // User Name
            var userName = ""
            val name = kakaoAccount.e()
            if (!name.isNullOrEmpty()) {
                userName = name
            }

            // Nickname
            var userNickName = ""
            val profile = kakaoAccount.h()
            if (profile!= null) {
                userNickName = profile.a()?:""
            }

            // Gender
            val userGender = kakaoAccount.d().toString()
            val gender = when(userGender) {
                "MALE" -> r1.a_2.c(context, R.string.strManGender)
                "FEMALE" -> r1.a_2.c(context, R.string.strWomanGender)
                else -> ""
            }
            // Birth Date
            var userBirthDate = ""
            val birthDate = kakaoAccount.a()
            val birthYear = kakaoAccount.b()
            if (birthDate != null && birthYear != null) {
                userBirthDate = if (birthYear.isNotEmpty() && birthDate.isNotEmpty() && birthDate.length == 4)
                    birthYear + "." + birthDate.substring(0, 2) + "." + birthDate.substring(2)
                else ""
            }

            c(SetUserIdReducer(emailId))

            val oauthProvider = AuthProvider.Kakao.value
            viewModel.intent(true) {
                // Check sign-up
                CheckSignUpCoroutine(viewModel, oauthProvider, emailId, userIdId, userName, userNickName, userBirthDate, gender).invoke(this)
            }
        } else {
            // Kakao Account is null
            c(ResetLoadingReducer)
        }
    }
}

private object ErrorStateReducer: (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object ClearUserReducer: (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object ResetLoadingReducer: (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private class SetUserIdReducer(private val accountEmail: String): (D7.c_2<LoginState>) -> LoginState {
    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            snsEmail = accountEmail
        )
    }
}
