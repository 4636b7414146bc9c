/*
 * Receives the Kakao profile lookup result as a function value and passes the user and error to
 * kakaoUserInfoCoroutine inside a view-model intent.
 */
package app.login.screen

import android.content.Context
import fenrinor.glow.ui.screen.login.LoginViewModel
import com.kakao.sdk.user.model.User

class KakaoUserCallback(private val viewModel: LoginViewModel, private val context: Context) : (User?, Throwable?)-> Unit {

    override fun invoke(user: User?, error: Throwable?) {
        viewModel.intent(true) {
            kakaoUserInfoCoroutine(error, user, context, viewModel)
        }
    }
}
