package app.login.screen

import app.util.AuthProvider
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject

/**
 * The app part (type 1: the Facebook profile of a login) of the merged app/report/ReportCallback.kt,
 * which stays out of the build with its library part.
 */
class FacebookProfileCallback(val type: Int, val loginCallback: LoginCallback?) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(profile: JSONObject?, response: GraphResponse?) {
        // With no loginCallback the result is dropped. `type` is not read here.
        loginCallback?.let {
            val vm = it.viewModel
            // A null profile, as from a failed Graph request, shows LoginFailed's error dialog
            // instead.
            if (profile != null) {
                // Missing fields become empty strings, so sign-in may proceed with an empty email or id.
                val name = if (profile.has("name")) profile.getString("name") else ""
                val id = if (profile.has("id")) profile.getString("id") else ""
                val email = if (profile.has("email")) profile.getString("email") else ""
                // AccountLoaded is sent before sign-in starts.
                vm.intent(true, AccountLoaded(email, null))
                vm.signInWithAccount(AuthProvider.FACEBOOK.value, email, id, name)
            } else vm.intent(true, LoginFailed(2, null))
        }
    }
}
