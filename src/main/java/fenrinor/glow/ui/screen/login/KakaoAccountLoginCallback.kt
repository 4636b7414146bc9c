/*
 * Kakao account login callback. When a token arrives with no error, it asks LoginViewModel to
 * fetch the Kakao user with the event's language context. Any error, or a null token, is ignored.
 */
package fenrinor.glow.ui.screen.login

import com.kakao.sdk.auth.model.OAuthToken

public final class KakaoAccountLoginCallback(
    private val viewModel: LoginViewModel,
    private val event: LoginEvent
) : (OAuthToken?, Throwable?) -> Unit {

    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (error == null && token != null) {
            val languageContext = (event as LoginEvent.OnLoginKakao).languageContext
            viewModel.fetchKakaoUser(languageContext)
        }
    }
}
