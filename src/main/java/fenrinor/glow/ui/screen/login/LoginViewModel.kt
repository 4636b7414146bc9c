/*
 * Backs the login screen with an Orbit container that starts from a default LoginState, is typed
 * for LoginSideEffect, and sends intent failures to LoginExceptionHandler. Creating it logs a
 * screen-view analytics event. Its public methods launch sign-in and sign-up intents or a Kakao
 * profile request, handing this view model to helper coroutines and callbacks, and headerModel
 * builds request headers from stored preferences.
 */
package fenrinor.glow.ui.screen.login

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.login.screen.CheckSignUpCoroutine
import app.login.screen.KakaoUserCallback
import app.login.screen.LoginExceptionHandler
import app.login.screen.LoginSideEffect
import app.login.screen.LoginState
import app.login.screen.navigateSignUpCoroutine
import app.login.screen.signInRequest
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.usecase.api.CheckSignUpUseCase
import fenrinor.glow.domain.usecase.api.ReSignUpUseCase
import fenrinor.glow.domain.usecase.api.SignInUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefProviderUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefProviderUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import com.kakao.sdk.user.UserApiClient
import org.orbitmvi.orbit.viewmodel.container
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class LoginViewModel(
    val signInUseCase: SignInUseCase,
    val checkSignUpUseCase: CheckSignUpUseCase,
    val reSignUpUseCase: ReSignUpUseCase,
    val getPrefFCMTokenUseCase: GetPrefFCMTokenUseCase,
    val setPrefLanguageCodeUseCase: SetPrefLanguageCodeUseCase,
    val getPrefProviderUseCase: GetPrefProviderUseCase,
    val setPrefProviderUseCase: SetPrefProviderUseCase,
    val getPrefCommunityCodeUseCase: GetPrefCommunityCodeUseCase,
    val getPrefNationCodeUseCase: GetPrefNationCodeUseCase,
    val getPrefLanguageCodeUseCase: GetPrefLanguageCodeUseCase,
    val setPrefAccessTokenUseCase: SetPrefAccessTokenUseCase
) : ViewModel(), ContainerHost<LoginState, LoginSideEffect> {
    // 초기 상태로 컨테이너를 만들고, 생성 시 인텐트 핸들러를 연결
    override val container: Container<LoginState, LoginSideEffect> =
        container(LoginState(), buildSettings = {
            exceptionHandler = LoginExceptionHandler(this@LoginViewModel)
        })

    /**
     * Runs once per instance, so one screen-view event is logged each time the view model is
     * created.
     */
    init {
        val firebaseAnalytics = Firebase.analytics

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "login")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "login")
            putString("source_platform", "Android")
        }

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * CheckSignUpCoroutine runs as the intent body, with this view model passed in alongside the
     * account data.
     */
    fun signInWithAccount(provider: String, email: String, snsId: String, name: String) {
        // The account email, SNS id and name are passed as given. The trailing empty
        // strings fill the remaining arguments.
        intent(true, CheckSignUpCoroutine(this, provider, email, snsId, name, "", "", ""))
    }


    /**
     * Both arguments default to empty, so a sign-up with no prior social data starts with a blank
     * email and SNS id; the four trailing empty strings fill navigateSignUpCoroutine's remaining
     * parameters.
     */
    fun signUp(email: String = "", snsId: String = "") {
        intent(true) { navigateSignUpCoroutine(email, snsId, "", "", "", "") }
    }


    fun signInWithModel(model: SignInModel) {
        intent(true) {
            // The provider is saved before the request, so it stays stored even if signInRequest
            // then fails.
            setPrefProviderUseCase(model.provider)
            signInRequest(this@LoginViewModel, model, "", "")
        }
    }

    fun fetchKakaoUser(context: Context) {
        // The Kakao SDK hands the result to KakaoUserCallback, which receives this view model and
        // the context.
        UserApiClient.instance.me(KakaoUserCallback(this, context))
    }

    /**
     * Each preference falls back when empty: community to kr, nation to 99, language to en. For
     * example, with only language ja stored, the result is HeaderModel(ja, kr, 99, ja).
     */
    fun headerModel(): HeaderModel {
        val preCommunity = getPrefCommunityCodeUseCase()
        val community = preCommunity.ifEmpty { "kr" }
        val preNation = getPrefNationCodeUseCase()
        val nation = preNation.ifEmpty { "99" }
        val preLanguage = getPrefLanguageCodeUseCase()
        val language = preLanguage.ifEmpty { "en" }
        // The language code fills both the first and the last position of HeaderModel.
        return HeaderModel(language, community, nation, language)
    }
}
