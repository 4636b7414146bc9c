package app.ui.injection

import androidx.lifecycle.i
import fenrinor.glow.ui.main.MainViewModel

class AppInfoFetcher(
    private val viewModel: MainViewModel,
) {
    /**
     * Publishes the raw app-info result as a navigation event; observers decide what to do with
     * success or failure.
     */
    suspend fun fetch() {
        viewModel.navigateEvent.i(
            viewModel.appInfoUseCase.invoke(viewModel.createHeaderModel())
        )
    }
}
