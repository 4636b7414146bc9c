package app.ui.injection

import F7.*
import androidx.activity.result.a
import android.os.Build
import android.widget.Toast
import fenrinor.glow.domain.model.result.RefreshTokenResult
import fenrinor.glow.ui.main.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

// Stores the refreshed access token and asks for permissions; closes the app when the request failed.
class RefreshTokenHandler(val target: MainActivity) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val result = arg as x_2<*>
        val activity = target
        // Any unsuccessful result shows a message and closes every activity of the task.
        if (result.a.e()) {
            val model = activity.getViewModel()
            val gson = Gson()
            // Assumes a body is present on success; a null body throws.
            val body = result.b!!
            val resultObj = gson.fromJson<RefreshTokenResult>(
                body as JsonObject,
                object : TypeToken<RefreshTokenResult>() {}.type
            )
            when (resultObj.resultType) {
                1 -> model.setPrefAccessTokenUseCase(resultObj.accessToken)
                // Result types 2 and 3 clear the stored token; other types leave it unchanged.
                2 -> model.setPrefAccessTokenUseCase("")
                3 -> model.setPrefAccessTokenUseCase("")
            }
            // Permissions are requested after any successful refresh, whatever the result type.
            if (Build.VERSION.SDK_INT >= 33) {
                activity.activityResultLauncher.a(
                    arrayOf(
                        "android.permission.POST_NOTIFICATIONS",
                        "android.permission.CAMERA"
                    )
                )
            } else {
                activity.activityResultLauncher.a(arrayOf("android.permission.CAMERA"))
            }
        } else {
            val message = activity.createLocalizedContext()
            Toast.makeText(message, 2131820641, Toast.LENGTH_SHORT).show()
            activity.finishAffinity()
        }
        return Unit
    }
}
