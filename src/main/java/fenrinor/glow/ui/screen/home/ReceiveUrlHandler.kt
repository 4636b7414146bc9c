/*
 * Forwards each received URL string, unchanged, as a ReceiveWebUrl event.
 */
package fenrinor.glow.ui.screen.home

import app.nav.HomeEventHandler

class ReceiveUrlHandler(private val onEvent: HomeEventHandler) : (String) -> kotlin.Unit {
        override fun invoke(p1: String) {
            val s = p1
            onEvent(HomeEvent.ReceiveWebUrl(s))
        }
}
