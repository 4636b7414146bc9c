package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/** A finished Facebook login goes on with its access token; a cancelled or failed one ends here. */
class FacebookLoginCallback(private val dispatcher: EventDispatcher) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) = dispatcher(LoginEvent.OnLoginFaceBook(result.accessToken))

    /**
     * Cancel and error leave the state unchanged and show nothing to the user.
     */
    override fun onCancel() {}

    override fun onError(error: FacebookException) {}
}
