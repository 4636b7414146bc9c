/*
 * Hosts the sign-up screen's Orbit MVI container. The container starts from a default SignUpState
 * and sends exceptions thrown inside intents to SignUpExceptionHandler, which is given this view
 * model. The constructor takes API use cases for signing up and confirming referral codes. It also
 * takes preference getters and setters for tokens, provider, community, nation and language codes.
 * Each new instance logs a single screen-view analytics event.
 */
package fenrinor.glow.ui.screen.signup

import android.os.Bundle

import androidx.lifecycle.ViewModel

import fenrinor.glow.domain.usecase.api.ConfirmReferralCodeUseCase
import fenrinor.glow.domain.usecase.api.SignUpUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommonNationCodesUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefProviderUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefNationCodeUseCase

import fenrinor.glow.signup.SignUpState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * Each dependency is a public val, so any code holding this instance can reach it.
 */
class SignUpViewModel(
    val signUpUseCase: SignUpUseCase,
    val confirmReferralCodeUseCase: ConfirmReferralCodeUseCase,
    val setPrefAccessTokenUseCase: SetPrefAccessTokenUseCase,
    val getPrefFcmTokenUseCase: GetPrefFCMTokenUseCase,
    val getPrefCommonNationCodesUseCase: GetPrefCommonNationCodesUseCase,
    val getPrefProviderUseCase: GetPrefProviderUseCase,
    val getPrefCommunityCodeUseCase: GetPrefCommunityCodeUseCase,
    val setPrefCommunityCodeUseCase: SetPrefCommunityCodeUseCase,
    val getPrefNationCodeUseCase: GetPrefNationCodeUseCase,
    val setPrefNationCodeUseCase: SetPrefNationCodeUseCase,
    val getPrefLanguageCodeUseCase: GetPrefLanguageCodeUseCase,
) : ViewModel(), ContainerHost<SignUpState, SignUpEffect> {
    /**
     * The qualified this@SignUpViewModel is required because inside buildSettings a plain this is
     * the settings builder, not the view model.
     */
    override val container = container<SignUpState, SignUpEffect>(
        SignUpState(),
        buildSettings = {
        exceptionHandler = (
            SignUpExceptionHandler(this@SignUpViewModel)
        )
    })

    /**
     * This runs once per instance, so the event is logged when a new view model is created. A
     * configuration change that keeps the same instance does not log it again.
     */
    init {
        // Reports the sign-up screen view to analytics
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            // screen_name and screen_class are the standard screen-view parameters, and both carry
            // the same value here.
            putString(
                "screen_name",
                "sign-up"
            )
            putString(
                "screen_class",
                "sign-up"
            )
            // source_platform is a custom parameter rather than a predefined one, and it tags the
            // event as sent from Android.
            putString(
                "source_platform",
                "Android"
            )
        })
    }


}
