/*
 * Runs the view model's app-info use case with a fresh header and posts the result to
 * navigateEvent.
 */
package app.ui.injection

import fenrinor.glow.ui.main.MainViewModel

class AppInfoFetcher(
    private val viewModel: MainViewModel,
) {
    suspend fun fetch() {
        viewModel.navigateEvent.postValue(
            viewModel.appInfoUseCase.invoke(viewModel.createHeaderModel())
        )
    }
}
