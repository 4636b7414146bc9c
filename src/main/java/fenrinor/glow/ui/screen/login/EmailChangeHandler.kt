package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher
import androidx.compose.runtime.MutableState

/**
 * 이메일 변경 시 입력 상태를 갱신하고 이벤트를 전달하는 Handler
 */
class EmailChangeHandler(
    private val dispatcher: EventDispatcher,
    private val state: MutableState<String>
) : (String) -> Unit {
    /**
     * The local field is updated before dispatching, so the text field reflects input even if
     * handling the event is delayed.
     */
    override fun invoke(email: String) {
        state.value = email
        dispatcher(LoginEvent.SetEmail(email))
    }
}
