/*
 * Maps each view-model class name to a Provider that Hilt's view-model factory calls when that
 * class is requested. Each provider builds its view model from newly constructed use cases over
 * the API and preference repositories. No use case instance is shared between view models or
 * between two creations of the same one. The saved-state handle is accepted but never read, and no
 * view model uses assisted injection.
 */
package app.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent as HiltViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import fenrinor.glow.domain.usecase.api.AppInfoUseCase
import fenrinor.glow.domain.usecase.api.CheckSignUpUseCase
import fenrinor.glow.domain.usecase.api.CommonNationCodesUseCase
import fenrinor.glow.domain.usecase.api.ConfirmReferralCodeUseCase
import fenrinor.glow.domain.usecase.api.MyNotificationsNewUseCase
import fenrinor.glow.domain.usecase.api.PasswordRestMailUseCase
import fenrinor.glow.domain.usecase.api.ReSignUpUseCase
import fenrinor.glow.domain.usecase.api.RefreshTokenUseCase
import fenrinor.glow.domain.usecase.api.SignInUseCase
import fenrinor.glow.domain.usecase.api.SignUpUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommonNationCodesUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLocaleUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefProviderUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefCommonNationCodesUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefLocaleUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefNationCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefProviderUseCase
import fenrinor.glow.ui.main.MainViewModel
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel
import fenrinor.glow.ui.screen.home.HomeViewModel
import fenrinor.glow.ui.screen.login.LoginViewModel
import fenrinor.glow.ui.screen.signup.SignUpViewModel
import javax.inject.Provider

/**
 * The view-model component (Hilt's ViewModelCImpl): it builds each view model that
 * ViewModelRegistry lists, with new use cases over the application's repositories.
 */
class ViewModelC(
    private val component: AppComponent,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : HiltViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * Both are getters, not stored fields: every access calls get() on the component's provider,
     * so each use case below receives whatever repository that provider returns at that moment.
     */
    private val api get() = component.apiRepositoryProvider.get()
    private val pref get() = component.prefRepositoryProvider.get()

    /**
     * Keys are Class.getName strings, the form Hilt's factory looks up, so a view model missing
     * from this map cannot be created. The map is rebuilt on each call, but its providers run only
     * when a view model is actually requested.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        ForgotPasswordConfirmationViewModel::class.java.name to Provider {
            // The confirmation and forgot-password view models take the same four arguments in the
            // same order: the reset-mail API call, then the community, nation and language codes
            // read from preferences.
            ForgotPasswordConfirmationViewModel(
                PasswordRestMailUseCase(api), GetPrefCommunityCodeUseCase(pref),
                GetPrefNationCodeUseCase(pref), GetPrefLanguageCodeUseCase(pref),
            )
        },
        ForgotPasswordViewModel::class.java.name to Provider {
            // The arguments are positional, so this order must match the constructor exactly; it
            // repeats the confirmation entry's list.
            ForgotPasswordViewModel(
                PasswordRestMailUseCase(api), GetPrefCommunityCodeUseCase(pref),
                GetPrefNationCodeUseCase(pref), GetPrefLanguageCodeUseCase(pref),
            )
        },
        HomeViewModel::class.java.name to Provider {
            // Home has only one API use case, for new notifications. The rest read or write the
            // stored access token, community code and language code.
            HomeViewModel(
                GetPrefAccessTokenUseCase(pref), GetPrefCommunityCodeUseCase(pref), GetPrefNationCodeUseCase(pref),
                GetPrefLanguageCodeUseCase(pref), SetPrefLanguageCodeUseCase(pref), SetPrefAccessTokenUseCase(pref),
                SetPrefCommunityCodeUseCase(pref), MyNotificationsNewUseCase(api),
            )
        },
        LoginViewModel::class.java.name to Provider {
            // Login takes eleven positional arguments: the sign-in, sign-up check and re-sign-up
            // API calls come first, then eight preference use cases, including reading and writing
            // the auth provider.
            LoginViewModel(
                SignInUseCase(api), CheckSignUpUseCase(api), ReSignUpUseCase(api), GetPrefFCMTokenUseCase(pref),
                SetPrefLanguageCodeUseCase(pref), GetPrefProviderUseCase(pref), SetPrefProviderUseCase(pref),
                GetPrefCommunityCodeUseCase(pref), GetPrefNationCodeUseCase(pref), GetPrefLanguageCodeUseCase(pref),
                SetPrefAccessTokenUseCase(pref),
            )
        },
        MainViewModel::class.java.name to Provider {
            // Main takes thirteen arguments. It is the only entry here that writes the locale and
            // the common nation codes; SignUp reads those codes back through
            // GetPrefCommonNationCodesUseCase.
            MainViewModel(
                CommonNationCodesUseCase(api), RefreshTokenUseCase(api), AppInfoUseCase(api),
                GetPrefAccessTokenUseCase(pref), SetPrefAccessTokenUseCase(pref), GetPrefFCMTokenUseCase(pref),
                GetPrefLocaleUseCase(pref), SetPrefLocaleUseCase(pref), SetPrefFCMTokenUseCase(pref),
                GetPrefCommunityCodeUseCase(pref), GetPrefNationCodeUseCase(pref), GetPrefLanguageCodeUseCase(pref),
                SetPrefCommonNationCodesUseCase(pref),
            )
        },
        SignUpViewModel::class.java.name to Provider {
            // Sign-up is the only entry that writes the nation code. Like Home, it also writes the
            // community code.
            SignUpViewModel(
                SignUpUseCase(api), ConfirmReferralCodeUseCase(api), SetPrefAccessTokenUseCase(pref),
                GetPrefFCMTokenUseCase(pref), GetPrefCommonNationCodesUseCase(pref), GetPrefProviderUseCase(pref),
                GetPrefCommunityCodeUseCase(pref), SetPrefCommunityCodeUseCase(pref), GetPrefNationCodeUseCase(pref),
                SetPrefNationCodeUseCase(pref), GetPrefLanguageCodeUseCase(pref),
            )
        },
    )

    /**
     * No view model here uses assisted injection, so this map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
