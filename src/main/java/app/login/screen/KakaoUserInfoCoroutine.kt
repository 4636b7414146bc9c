package app.login.screen

import android.content.Context
import androidx.core.content.ContextCompat
import app.util2.AuthProvider
import fenrinor.glow.R
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.kakao.sdk.user.model.*
import org.orbitmvi.orbit.syntax.*

internal suspend fun Syntax<LoginState, LoginSideEffect>.kakaoUserInfoCoroutine(error1: Throwable?, user1: User?, context: Context, viewModel: LoginViewModel) {

    if (error1 != null) {
        // Kakao Login Error
        reduce(ErrorStateReducer)
    } else if (user1 == null) {
        // User is null
        reduce(ClearUserReducer)
    } else {
        // User Info
        val kakaoAccount = user1.kakaoAccount
        if (kakaoAccount != null) {

            // Email
            var emailId = ""
            val email = kakaoAccount.email
            if (!email.isNullOrEmpty()) {
                emailId = email
            }

            // User ID
            val userIdId = user1.id.toString()

            // User Name
            var userName = ""
            val name = kakaoAccount.name
            if (!name.isNullOrEmpty()) {
                userName = name
            }

            // Nickname
            var userNickName = ""
            val profile = kakaoAccount.profile
            if (profile!= null) {
                userNickName = profile.nickname?:""
            }

            // Gender
            val userGender = kakaoAccount.gender.toString()
            val gender = when(userGender) {
                "MALE" -> ContextCompat.getString(context, R.string.strManGender)
                "FEMALE" -> ContextCompat.getString(context, R.string.strWomanGender)
                else -> ""
            }
            // Birth Date
            var userBirthDate = ""
            val birthDate = kakaoAccount.birthday
            val birthYear = kakaoAccount.birthyear
            if (birthDate != null && birthYear != null) {
                userBirthDate = if (birthYear.isNotEmpty() && birthDate.isNotEmpty() && birthDate.length == 4)
                    birthYear + "." + birthDate.substring(0, 2) + "." + birthDate.substring(2)
                else ""
            }

            reduce(SetUserIdReducer(emailId))

            val oauthProvider = AuthProvider.Kakao.value
            viewModel.intent(true) {
                // Check sign-up
                CheckSignUpCoroutine(viewModel, oauthProvider, emailId, userIdId, userName, userNickName, userBirthDate, gender).invoke(this)
            }
        } else {
            // Kakao Account is null
            reduce(ResetLoadingReducer)
        }
    }
}

private object ErrorStateReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object ClearUserReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object ResetLoadingReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private class SetUserIdReducer(private val accountEmail: String): (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            snsEmail = accountEmail
        )
    }
}
