/*
 * A no-argument callback that asks the event handler to check for new notifications.
 */
package fenrinor.glow.ui.screen.home

import app.nav.HomeEventHandler

class CheckNotificationsAction(private val onEvent: HomeEventHandler) : Function0<kotlin.Unit> {
    override fun invoke() {
        onEvent(HomeEvent.CheckMyNotificationNew)
    }
}
