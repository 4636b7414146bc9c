/*
 * A no-argument callback that sends ShowErrorDialog built only from its default arguments.
 */
package fenrinor.glow.ui.screen.home

import app.nav.HomeEventHandler

class HideErrorDialogAction(private val onEvent: HomeEventHandler) : Function0<kotlin.Unit> {
    override fun invoke() {
        onEvent(HomeEvent.ShowErrorDialog())
    }

}
