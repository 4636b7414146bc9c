package app.login.screen

import app.nav.Screen
import D7.b

internal suspend fun D7.d_2<LoginState, LoginSideEffect>.navigateSignUpCoroutine(
    accountEmail: String,
    snsEmailId: String,
    accountName: String,
    mNickName: String,
    mBirthDay: String,
    mGender: String
) {

    b(LoginSideEffect.Navigate(
        Screen.SignUpScreen.instance.route + "/" + accountEmail + "/" + snsEmailId + "/" + accountName + "/" + mNickName + "/" + mBirthDay + "/" + mGender))
}
