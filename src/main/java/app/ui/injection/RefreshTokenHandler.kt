/*
 * Handles the Retrofit response of a token refresh for MainActivity. A successful body is parsed
 * by Gson into RefreshTokenResult. Result type 1 stores the new access token, types 2 and 3 store
 * an empty one, and other types change nothing; the permission request follows. A failed response
 * shows a retry-later toast and calls finishAffinity.
 */
package app.ui.injection

import android.Manifest
import android.os.Build
import android.widget.Toast
import fenrinor.glow.R
import fenrinor.glow.domain.model.result.RefreshTokenResult
import fenrinor.glow.ui.main.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response

// Stores the refreshed access token and asks for permissions; closes the app when the request failed.
class RefreshTokenHandler(val target: MainActivity) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val result = arg as Response<*>
        val activity = target
        if (result.isSuccessful) {
            val model = activity.getViewModel()
            val gson = Gson()
            // A successful response must carry a JsonObject body; a null body throws
            // NullPointerException here.
            val body = result.body()!!
            val resultObj = gson.fromJson<RefreshTokenResult>(
                body as JsonObject,
                object : TypeToken<RefreshTokenResult>() {}.type
            )
            when (resultObj.resultType) {
                1 -> model.setPrefAccessTokenUseCase(resultObj.accessToken)
                2 -> model.setPrefAccessTokenUseCase("")
                3 -> model.setPrefAccessTokenUseCase("")
            }
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices ask
            // for the camera alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.activityResultLauncher.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.CAMERA
                    )
                )
            } else {
                activity.activityResultLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        } else {
            val localizedContext = activity.createLocalizedContext()
            Toast.makeText(localizedContext, R.string.error_retry_later, Toast.LENGTH_SHORT).show()
            activity.finishAffinity()
        }
        return Unit
    }
}
