/*
 * Callback for a KakaoTalk share request: on failure it logs the error; on success it starts the
 * returned intent with the owning web event's Context, logging details only in debug builds.
 */
package fenrinor.glow.ui.screen.home

import android.util.Log
import fenrinor.glow.MainApplication
import app.util.DebugLog
import com.kakao.sdk.share.model.SharingResult

internal class ShareResultHandler(private val owner: HomeEvent) :
    (SharingResult?, Throwable?) -> Unit {
    override fun invoke(sharingResult: SharingResult?, throwable: Throwable?) {
        // A throwable takes priority over any result; with both null, nothing happens.
        if (throwable != null) {
            DebugLog.logError("카카오톡 공유 실패 :: $throwable")
        } else if (sharingResult != null) {
            val kakaoFormat = "카카오톡 공유 성공 ${sharingResult.intent}"
            if (MainApplication.isDebug) Log.d("GlowTest", DebugLog.buildMessage(kakaoFormat))
            // Requires the owner to be a ReceiveWebEvent; any other HomeEvent makes this cast
            // throw ClassCastException.
            val context = (owner as HomeEvent.ReceiveWebEvent).context
            context.startActivity(sharingResult.intent)
            val warningFormat = "Warning Msg: ${sharingResult.warningMsg}"
            if (MainApplication.isDebug) Log.w("GlowTest", DebugLog.buildMessage(warningFormat))
            val argumentFormat = "Argument Msg: ${sharingResult.argumentMsg}"
            if (MainApplication.isDebug) Log.w("GlowTest", DebugLog.buildMessage(argumentFormat))
        }
    }
}
