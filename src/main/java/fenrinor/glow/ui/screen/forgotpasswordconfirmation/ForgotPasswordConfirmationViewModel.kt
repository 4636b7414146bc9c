/*
 * Holds the confirmation screen's state and its UiEvent side effects in an Orbit container that
 * starts from a default ConfirmationUiState. Failing intents are passed to a
 * ConfirmationExceptionHandler bound to this view model. It keeps the same four use cases as
 * public properties, as the forgot-password view model does. Creating it logs one analytics
 * screen-view event.
 */
package fenrinor.glow.ui.screen.forgotpasswordconfirmation

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import androidx.lifecycle.ViewModel
import fenrinor.glow.domain.usecase.api.PasswordRestMailUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import app.forgotpassword.confirmation.UiEvent
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container

class ForgotPasswordConfirmationViewModel(
    val passwordRestMailUseCase: PasswordRestMailUseCase,
    val prefCommunityCodeUseCase: GetPrefCommunityCodeUseCase,
    val prefNationCodeUseCase: GetPrefNationCodeUseCase,
    val prefLanguageCodeUseCase: GetPrefLanguageCodeUseCase
) : ViewModel(), ContainerHost<ConfirmationUiState, UiEvent> {
    /**
     * Starts from a default ConfirmationUiState; an intent that fails ends in ConfirmationExceptionHandler,
     * bound to this view model.
     */
    override val container: Container<ConfirmationUiState, UiEvent> = container(
        initialState = ConfirmationUiState(),
        buildSettings = {
            exceptionHandler = (ConfirmationExceptionHandler(this@ForgotPasswordConfirmationViewModel))
        })

    /**
     * Runs only when the view model is created, not on recomposition or rotation, so each visit
     * logs the forgot-password-confirmation screen view once.
     */
    init {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "forgot-password-confirmation")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "forgot-password-confirmation")
            putString("source_platform", "Android")
        })
    }
}
