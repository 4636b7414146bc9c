package app.report

import app.login.screen.AccountLoaded
import app.login.screen.LoginCallback
import app.login.screen.LoginFailed
import app.util.AuthProvider
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject

/**
 * The app part (type 1: the Facebook profile of a login) of the R8-merged ReportCallback.kt, which
 * stays out of the build with its library part.
 */
class ReportCallback(val type: Int, val obj: Any?) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        (this.obj as LoginCallback?)?.let {
            val vm = it.viewModel
            val data = obj
            if (data != null) {
                // Missing fields become empty strings, so sign-in may proceed with an empty email or id.
                val name = if (data.has("name")) data.getString("name") else ""
                val id = if (data.has("id")) data.getString("id") else ""
                val email = if (data.has("email")) data.getString("email") else ""
                // AccountLoaded is sent before sign-in starts.
                vm.intent(true, AccountLoaded(email, null))
                vm.signInWithAccount(AuthProvider.FACEBOOK.value, email, id, name)
            } else vm.intent(true, LoginFailed(2, null))
        }
    }
}
