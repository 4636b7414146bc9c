package fenrinor.glow.ui.screen.login

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import app.nav.EventDispatcher

/**
 * 언어 선택 시 언어 설정 이벤트를 전달하고 포커스 해제 후 바텀시트를 닫는 Handler
 */
class LanguageSelectHandler(
    private val dispatcher: EventDispatcher,
    private val context: Context,
    private val focusManager: FocusManager
) : (String) -> Unit {
    /**
     * The language is applied first. Then focus is cleared and the sheet is closed, so the sheet
     * stays visible until the language change has been dispatched.
     */
    override fun invoke(code: String) {
        dispatcher(LoginEvent.SetLanguage(context, code))
        focusManager.clearFocus(false)
        dispatcher(LoginEvent.ShowBottomSheet(false))
    }
}
