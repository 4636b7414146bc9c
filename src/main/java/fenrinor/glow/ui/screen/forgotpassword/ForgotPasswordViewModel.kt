/*
 * Holds the forgot-password screen's state and side effects in an Orbit container that starts from
 * a default ForgotPasswordUiState. Errors from its intents go to a ForgotPasswordExceptionHandler
 * that receives this view model. Creating the view model also logs one analytics screen-view
 * event. The four use cases are kept as public properties.
 */
package fenrinor.glow.ui.screen.forgotpassword

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import androidx.lifecycle.ViewModel
import fenrinor.glow.domain.usecase.api.PasswordRestMailUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container

class ForgotPasswordViewModel(
    val passwordRestMailUseCase: PasswordRestMailUseCase,
    val prefCommunityCodeUseCase: GetPrefCommunityCodeUseCase,
    val prefNationCodeUseCase: GetPrefNationCodeUseCase,
    val prefLanguageCodeUseCase: GetPrefLanguageCodeUseCase
) : ViewModel(), ContainerHost<ForgotPasswordUiState, ForgotPasswordEffect> {
    /**
     * Starts from a default ForgotPasswordUiState; an intent that fails ends in ForgotPasswordExceptionHandler, bound to
     * this view model.
     */
    override val container: Container<ForgotPasswordUiState, ForgotPasswordEffect> = container(
        initialState = ForgotPasswordUiState(),
        buildSettings = {
            exceptionHandler = (ForgotPasswordExceptionHandler(this@ForgotPasswordViewModel))
        })

    /**
     * Runs once per instance, and an androidx ViewModel survives configuration changes, so
     * rotating the screen does not log the screen view again.
     */
    init {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "forgot-password")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "forgot-password")
            // This is a custom key next to the standard SCREEN_NAME and SCREEN_CLASS params, and
            // the confirmation screen sends the same three keys under its own screen name.
            putString("source_platform", "Android")
        })
    }
}
