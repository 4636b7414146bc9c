package fenrinor.glow.ui.screen.login

import app.nav.EventDispatcher

/**
 * 재가입 버튼 클릭 이벤트를 전달하는 Handler
 */
class ReJoinClickHandler(
    private val dispatcher: EventDispatcher
) : () -> Unit {
    /**
     * Sends only the click event; what rejoining does is decided by the event's receiver.
     */
    override fun invoke() {
        dispatcher(LoginEvent.OnClickReJoinButton)
    }
}
