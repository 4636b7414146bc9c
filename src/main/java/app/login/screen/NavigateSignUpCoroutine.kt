/*
 * Builds the sign-up route by appending six slash-separated segments in parameter order and posts
 * it as a navigation side effect. An empty value leaves an empty segment, for example "…/a//c".
 */
package app.login.screen

import app.nav.Screen
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<LoginState, LoginSideEffect>.navigateSignUpCoroutine(
    accountEmail: String,
    snsEmailId: String,
    accountName: String,
    mNickName: String,
    mBirthDay: String,
    mGender: String
) {

    postSideEffect(LoginSideEffect.Navigate(
        Screen.SignUpScreen.instance.route + "/" + accountEmail + "/" + snsEmailId + "/" + accountName + "/" + mNickName + "/" + mBirthDay + "/" + mGender))
}
