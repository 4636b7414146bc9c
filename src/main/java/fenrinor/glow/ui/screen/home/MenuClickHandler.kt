/*
 * Sends the clicked menu index as OnMenuClick, then always requests a new-notification check.
 */
package fenrinor.glow.ui.screen.home

import app.nav.HomeEventHandler

class MenuClickHandler(private val onEvent: HomeEventHandler) : Function1<Int, kotlin.Unit> {
    override fun invoke(p1: Int) {
        onEvent(HomeEvent.OnMenuClick(p1))
        onEvent(HomeEvent.CheckMyNotificationNew)
    }
}
