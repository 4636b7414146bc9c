package fenrinor.glow.ui.main

import app.base.BaseViewModel.Companion.launchViewModelScope
import app.ui.injection.AppInfoFetcher

/**
 * Starts the start-up checks once the animator setting is known: with animations off the splash
 * animation cannot be replayed, so the navigation waits a fixed delay instead. The checks begin
 * with the app info.
 */
class AnimationHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: MainActivity) : (Any?) -> Unit {
    /**
     * Runs each time the setting is observed, and every call starts another app-info fetch.
     */
    override fun invoke(disabled: Any?) {
        // Only a Boolean true turns the delay on; null or any other value leaves it off.
        activity.delayNavigation = disabled == true
        val viewModel = activity.getViewModel()
        viewModel.launchViewModelScope { AppInfoFetcher(viewModel).fetch() }
    }
}
