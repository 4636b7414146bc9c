package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher
import androidx.compose.runtime.MutableState

/**
 * 비밀번호 변경 시 입력 상태를 갱신하고 이벤트를 전달하는 Handler
 */
class PasswordChangeHandler(
    private val dispatcher: EventDispatcher,
    private val state: MutableState<String>
) : (String) -> Unit {
    /**
     * The local state is set first, so the input shows immediately. Then the same value is sent as
     * an event.
     */
    override fun invoke(password: String) {
        state.value = password
        dispatcher(LoginEvent.SetPassword(password))
    }
}
