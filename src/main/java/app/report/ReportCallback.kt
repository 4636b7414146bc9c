/*
 * Handles a response for one of two cases chosen by type. In case 0, obj is the list of error
 * reports that was uploaded. Otherwise obj is a LoginCallback whose view model receives the
 * profile fields or a failure.
 */
package app.report

import A.j_2
import app.login.screen.AccountLoaded
import app.login.screen.LoginCallback
import app.login.screen.LoginFailed
import app.util.AuthProvider
import i3.A_2
import i3.x_2
import org.json.JSONException

class ReportCallback(
    val type: Int,
    val obj: Any?) : x_2.b_2 {

    override fun a(response: A_2?) {
        when (type) {
            0 -> {
                val data = obj as ArrayList<ErrorReport>
                try {
                    // Files are removed only when response.c is null and the body's success is
                    // true. A JSONException from getBoolean, such as a missing key, leaves every
                    // file in place.
                    if (response?.c == null && response?.d?.getBoolean("success") == true) {
                        for (report in data) {
                            j_2.n(report.filename)
                        }
                    }
                } catch (jse: JSONException) { }
            }
            else -> (obj as LoginCallback?)?.let {

                val vm = it.viewModel
                val data = response?.b
                if (data != null) {
                    // A missing name, id or email becomes an empty string, so sign-in still
                    // proceeds with blank values.
                    val name = if (data.has("name")) data.getString("name") else ""
                    val id = if (data.has("id")) data.getString("id") else ""
                    val email = if (data.has("email"))  data.getString("email") else ""
                    vm.intent(true, AccountLoaded(email, null))
                    vm.signInWithAccount(AuthProvider.FACEBOOK.value,email,id,name)
                } else vm.intent(true, LoginFailed(2, null))
            }
        }
    }
}
