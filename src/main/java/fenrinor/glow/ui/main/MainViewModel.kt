/*
 * Holds the state MainActivity observes: LiveData for errors, the animation setting, language,
 * nation codes and two navigation responses, plus a StateFlow of the locale seeded from the stored
 * preference. Construction logs a splash screen_view event to Firebase Analytics. Errors reported
 * through onError land in errorLiveData. createHeaderModel assembles header values from stored
 * preferences, and changeLanguage updates the language in MainApplication, the preferences and
 * localeState in one step.
 */
package fenrinor.glow.ui.main

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.base.BaseViewModel
import retrofit2.Response

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import fenrinor.glow.MainApplication
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.result.CommonNationCodesResult
import fenrinor.glow.domain.usecase.api.AppInfoUseCase
import fenrinor.glow.domain.usecase.api.CommonNationCodesUseCase
import fenrinor.glow.domain.usecase.api.RefreshTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLocaleUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefCommonNationCodesUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefLocaleUseCase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.Locale

import javax.inject.Inject

@Suppress("LocalVariableName")
class MainViewModel @Inject constructor(
    val commonNationCodesUseCase: CommonNationCodesUseCase,

    val refreshTokenUseCase: RefreshTokenUseCase,

    val appInfoUseCase: AppInfoUseCase,

    val getPrefAccessTokenUseCase: GetPrefAccessTokenUseCase,

    val setPrefAccessTokenUseCase: SetPrefAccessTokenUseCase,

    val getPrefFCMTokenUseCase: GetPrefFCMTokenUseCase,

    @Suppress("PropertyName")
    getPrefLocaleUseCase: GetPrefLocaleUseCase,
    val setPrefLocaleUseCase: SetPrefLocaleUseCase,
    val setPrefFCMTokenUseCase: SetPrefFCMTokenUseCase,
    val getPrefCommunityCodeUseCase: GetPrefCommunityCodeUseCase,
    val getPrefNationCodeUseCase: GetPrefNationCodeUseCase,
    val getPrefLanguageCodeUseCase: GetPrefLanguageCodeUseCase,
    val setPrefCommonNationCodesUseCase: SetPrefCommonNationCodesUseCase,

) : BaseViewModel() {

    val errorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    val animationDisabled: MutableLiveData<Boolean?> = MutableLiveData()

    val languageLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * The stored string goes to the one-argument Locale constructor, so it is read as a language
     * code. MainActivity.createLocalizedContext reads this value.
     */
    val localeState = MutableStateFlow(

        @Suppress("PropertyName")
        getPrefLocaleUseCase.invoke().run(::Locale)
    )

    val nationCodesLiveData: MutableLiveData<List<CommonNationCodesResult>?> = MutableLiveData()

    val navigateToUrlEvent: MutableLiveData<Response<JsonObject>?> = MutableLiveData()

    val navigateEvent = MutableLiveData<Response<JsonObject>?>()

    /**
     * Runs once per view model instance. Because viewModels() keeps the instance across
     * configuration changes, rotating the activity logs no new event.
     */
    init {
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().also {

                it.putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    "splash"
                )
                it.putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    "splash"
                )
                it.putString(
                    "source_platform",
                    "Android"
                )
            }
        )
    }

    @Suppress("SameReturnValue")
    override fun onError(throwable: Throwable) {
        // postValue allows calls from background threads. When several posts arrive before the
        // main thread runs, only the last throwable is delivered.
        errorLiveData.postValue(throwable)
    }

    /**
     * Reads the preferences on each call, so a changed value appears in the next header. The
     * language code fills both the first and fourth argument.
     */
    fun createHeaderModel(): HeaderModel {
        val community = getPrefCommunityCodeUseCase.invoke()
        val nation = getPrefNationCodeUseCase.invoke()
        val language = getPrefLanguageCodeUseCase.invoke()

        return HeaderModel(language, community, nation, language)
    }

    /**
     * Assigning a Locale equal to the current one emits nothing to collectors. A new value is
     * picked up by the next createLocalizedContext call.
     */
    fun changeLanguage(languageCode: String) {
        MainApplication.getInstance().languageCode = languageCode

        setPrefLocaleUseCase.invoke(languageCode)
        localeState.value = Locale(languageCode)
    }
}
