/*
 * Receives the stored access token and records in sessionChecked whether it is non-empty. A
 * non-empty token is decoded as a JWT, and its claims fill the application's user index, community
 * code and language code. A refresh carrying the FCM token and header model is then launched in
 * the view model's scope through TokenRefresher. An empty token goes straight to the permission
 * request.
 */
package app.ui.injection

import android.Manifest
import android.os.Build
import app.base.BaseViewModel.Companion.launchViewModelScope
import app.util.JwtDecoder
import fenrinor.glow.MainApplication
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.ui.main.MainActivity

// Refreshes a stored access token, or asks for permissions when there is none.
class SessionTokenHandler(val target: MainActivity) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val token = arg as String
        val activity = target
        activity.sessionChecked = token.isNotEmpty()
        if (token.isNotEmpty()) {
            val model = activity.getViewModel()
            val payload = JwtDecoder.decodePayload(token)
            val version = payload.get("pv")?.asString
            val email = payload.get("email")?.asString
            // Missing lc, cc or idx claims default to "en", "kr" and 0.
            val lc = payload.get("lc")?.asString ?: "en"
            val cc = payload.get("cc")?.asString ?: "kr"
            val idx = payload.get("idx")?.asInt ?: 0
            val app = MainApplication.getInstance()
            app.userIdx = idx
            app.communityCode = cc
            app.languageCode = lc
            val fcm = model.getPrefFCMTokenUseCase()
            val tokenModel = RefreshTokenModel(token, fcm)
            val headerModel = model.createHeaderModel()
            model.launchViewModelScope { TokenRefresher(model, tokenModel, headerModel).refresh() }
        } else {
            // This is the same permission set RefreshTokenHandler asks for after a successful
            // refresh.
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
        }
        return Unit
    }
}
