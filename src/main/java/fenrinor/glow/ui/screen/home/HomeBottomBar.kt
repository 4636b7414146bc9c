package fenrinor.glow.ui.screen.home

import androidx.compose.runtime.Composer
import app.nav.HomeEventHandler
import app.ui.card.SegmentedControl
import V.inComposer

/**
 * An app lambda: the home screen's bottom bar (the Scaffold's bottomBar), in the form of
 * compiled-form callers. The tab bar shows the active tab and whether new notifications wait; a tab
 * click goes to the page and asks the server again. The page can hide it (hiddenTabBar).
 */
class HomeBottomBar(private val state: HomeState, private val onEvent: HomeEventHandler, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * While bottomBarHidden is set nothing is composed. The changed flags passed in are not used.
     */
    override fun invoke(composer: Composer, changed: Int) = inComposer(composer) {
        if (!state.bottomBarHidden) {
            // A new MenuClickHandler is built on every frame.
            SegmentedControl(MenuClickHandler(onEvent), state.activeIndex, state.setNotice)
        }
    }
}
