/*
 * Runs the view model's refresh-token use case with the given token model and header and posts its
 * result to navigateToUrlEvent.
 */
package app.ui.injection

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.ui.main.MainViewModel

class TokenRefresher(
    private val viewModel: MainViewModel,
    private val refreshTokenModel: RefreshTokenModel,
    private val header: HeaderModel,
) {
    suspend fun refresh() {
        viewModel.navigateToUrlEvent.postValue(
            viewModel.refreshTokenUseCase.invoke(refreshTokenModel, header)
        )
    }
}
