/*
 * Turns a Kakao profile lookup result into login state. An error, a missing user or a missing
 * account each sets the unknown-error message. A present account is flattened into plain strings,
 * its email is stored as snsEmail, and a second intent starts the sign-up check. Absent or empty
 * profile fields become empty strings rather than nulls.
 */
package app.login.screen

import android.content.Context
import androidx.core.content.ContextCompat
import app.util.AuthProvider
import fenrinor.glow.R
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.kakao.sdk.user.model.*
import org.orbitmvi.orbit.syntax.*

internal suspend fun Syntax<LoginState, LoginSideEffect>.kakaoUserInfoCoroutine(error: Throwable?, user: User?, context: Context, viewModel: LoginViewModel) {

    // The error is checked first, so a non-null error wins even when a user object also arrived.
    if (error != null) {
        // Kakao Login Error
        reduce(KakaoErrorReducer)
    } else if (user == null) {
        // User is null
        reduce(NoUserReducer)
    } else {
        // User Info
        val kakaoAccount = user.kakaoAccount
        if (kakaoAccount != null) {

            // Email
            var emailId = ""
            val email = kakaoAccount.email
            // Null and empty both leave emailId as the empty string, which is then what
            // SnsEmailReducer stores.
            if (!email.isNullOrEmpty()) {
                emailId = email
            }

            // User ID
            val userId = user.id.toString()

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
            // Only the exact texts "MALE" and "FEMALE" map to localized labels, and any other text
            // yields an empty gender.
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
                // Both parts must be non-empty and the day part exactly four characters. For
                // example, year "1990" with "0315" gives "1990.03.15", while "315" gives "".
                userBirthDate = if (birthYear.isNotEmpty() && birthDate.isNotEmpty() && birthDate.length == 4)
                    birthYear + "." + birthDate.substring(0, 2) + "." + birthDate.substring(2)
                else ""
            }

            // reSignUpCoroutine reads this field as the email whenever the stored provider is not
            // Email.
            reduce(SnsEmailReducer(emailId))

            val oauthProvider = AuthProvider.Kakao.value
            // The sign-up check runs as its own intent, with every extracted field passed as a
            // string that may be empty.
            viewModel.intent(true) {
                // Check sign-up
                CheckSignUpCoroutine(viewModel, oauthProvider, emailId, userId, userName, userNickName, userBirthDate, gender).invoke(this)
            }
        } else {
            // Kakao Account is null
            reduce(NoAccountReducer)
        }
    }
}

/**
 * This and the next two reducers are identical: each copies the state with only errorDialogMessage
 * set to the unknown-error string.
 */
private object KakaoErrorReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object NoUserReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

private object NoAccountReducer: (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            errorDialogMessage = R.string.strUnknownError
        )
    }
}

/**
 * Copies the state with snsEmail replaced and every other field kept.
 */
private class SnsEmailReducer(private val accountEmail: String): (IntentContext<LoginState>) -> LoginState {
    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            snsEmail = accountEmail
        )
    }
}
