/*
 * Turns each LoginEvent into work on LoginViewModel. Most events go to the view model's intent
 * with true and an action object. The two language events also store the chosen code through
 * setPrefLanguageCodeUseCase. Facebook and Kakao logins start SDK calls here and leave their
 * results to callback objects that wrap the view model. The class is itself a (LoginEvent) ->
 * Unit, so it can be handed to a screen as its event handler.
 */
package app.nav

import android.os.Bundle
import fenrinor.glow.ui.main.MainActivity
import app.login.screen.reSignUpCoroutine
import app.login.screen.setDeviceLanguage
import app.login.screen.setChosenLanguage
import app.util.Language
import fenrinor.glow.ui.screen.login.EmailLoginAction
import fenrinor.glow.ui.screen.login.GoogleLoginAction
import fenrinor.glow.ui.screen.login.KakaoAccountLoginCallback
import fenrinor.glow.ui.screen.login.KakaoTalkLoginCallback
import fenrinor.glow.ui.screen.login.EmailChangeAction
import fenrinor.glow.ui.screen.login.PasswordChangeAction
import fenrinor.glow.ui.screen.login.ErrorMessageAction
import fenrinor.glow.ui.screen.login.BottomSheetAction
import fenrinor.glow.ui.screen.login.RejoinDialogAction
import fenrinor.glow.ui.screen.login.ErrorDialogAction
import fenrinor.glow.ui.screen.login.LoginEvent
import fenrinor.glow.ui.screen.login.LoginViewModel
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.facebook.GraphRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import fenrinor.glow.R
import app.login.screen.LoginCallback
import com.kakao.sdk.user.UserApiClient
import app.login.screen.FacebookProfileCallback

/**
 * ログイン画面の操作イベントのレシーバ関数.
 */
class EventDispatcher(private val model: LoginViewModel) : (LoginEvent) -> Unit {

	/**
	 * Inside with, unqualified this is the view model, which is why the actions and callbacks
	 * below receive this; the rejoin branch uses this@with because its inner lambda has a receiver
	 * of its own.
	 */
	override fun invoke(event: LoginEvent): Unit = with(receiver = model) {
		// provider is called as a function with a language code, and both language branches call
		// it before they change any screen state.
		val provider = setPrefLanguageCodeUseCase
		when (event) {
			is LoginEvent.GetDefaultLanguage -> {
				// The context must be a MainActivity, because the cast throws ClassCastException
				// for any other type; the locale value is compared as a string.
				val languageCode =
					(event.context as MainActivity).getViewModel().localeState.value.toString()

				// 一致する言語がなければ先頭の言語を使う
				val code = when (languageCode) {
					// Each branch compares the locale string with a localeTag, and the first exact
					// match wins.
					Language.English.localeTag -> Language.English
					Language.Mongolian.localeTag -> Language.Mongolian
					Language.Russian.localeTag -> Language.Russian
					Language.Vietnamese.localeTag -> Language.Vietnamese
					Language.Bengali.localeTag -> Language.Bengali
					Language.Chinese.localeTag -> Language.Chinese
					Language.Indonesian.localeTag -> Language.Indonesian
					Language.Korean.localeTag -> Language.Korean
					Language.Sinhala.localeTag -> Language.Sinhala
					Language.Tagalog.localeTag -> Language.Tagalog
					Language.Uzbek.localeTag -> Language.Uzbek
					Language.Nepali.localeTag -> Language.Nepali
					Language.Khmer.localeTag -> Language.Khmer
					Language.Thai.localeTag -> Language.Thai
					Language.Burmese.localeTag -> Language.Burmese
					else -> Language.English
				}
				// The stored value is the language's code, not the localeTag used for matching.
				provider(code.code)

				// The screen state gets the device-derived language, unlike SetLanguage, which
				// records it as the chosen language.
				intent(true) { setDeviceLanguage(code) }
			}

			is LoginEvent.SetLanguage -> {
				// Here the match is on the display name shown to the user, not on a locale tag.
				val displayName = event.language
				// 一致する言語がなければ先頭の言語を使う
				val code = when (displayName) {
					Language.English.displayName -> Language.English
					Language.Mongolian.displayName -> Language.Mongolian
					Language.Russian.displayName -> Language.Russian
					Language.Vietnamese.displayName -> Language.Vietnamese
					Language.Bengali.displayName -> Language.Bengali
					Language.Chinese.displayName -> Language.Chinese
					Language.Indonesian.displayName -> Language.Indonesian
					Language.Korean.displayName -> Language.Korean
					Language.Sinhala.displayName -> Language.Sinhala
					Language.Tagalog.displayName -> Language.Tagalog
					Language.Uzbek.displayName -> Language.Uzbek
					Language.Nepali.displayName -> Language.Nepali
					Language.Khmer.displayName -> Language.Khmer
					Language.Thai.displayName -> Language.Thai
					Language.Burmese.displayName -> Language.Burmese
					else -> Language.English
				}
				provider(code.code)

				// The order is preference first, then screen state, then the app locale through
				// MainActivity's view model, which takes the localeTag.
				intent(true) { setChosenLanguage(code) }

				(event.context as MainActivity).getViewModel().changeLanguage(code.localeTag)
			}

			is LoginEvent.SetEmail -> intent(true, EmailChangeAction(event))

			is LoginEvent.SetPassword -> intent(true, PasswordChangeAction(event))

			is LoginEvent.ShowErrorMessage -> intent(true, ErrorMessageAction(event))

			is LoginEvent.OnLogin -> intent(true, EmailLoginAction(this))

			is LoginEvent.ShowBottomSheet -> intent(true, BottomSheetAction(event))

			is LoginEvent.ShowRejoinDialog -> intent(true, RejoinDialogAction(event))

			is LoginEvent.ShowErrorDialog -> intent(true, ErrorDialogAction(event))

			is LoginEvent.OnClickReJoinButton -> intent(true) { reSignUpCoroutine(this@with) }

			is LoginEvent.OnLoginFaceBook -> {
				// The profile request carries the event's access token, and its result is
				// delivered to LoginCallback wrapped around this view model.
				val request = GraphRequest.newMeRequest(event.accessToken, FacebookProfileCallback(1, LoginCallback(this)))
				val parameters = Bundle()
				// The fields parameter limits the Graph response to email, name and id.
				parameters.putString("fields", "email,name,id")
				request.parameters = parameters
				// The request runs asynchronously, so no intent is called here; the callback
				// handles the outcome.
				request.executeAsync()
			}

			is LoginEvent.OnLoginGoogle -> {
				val service = CredentialManager.create(event.context)
				// The server client id comes from string resources and is placed in the only
				// credential option of the request.
				val config = GetGoogleIdOption.Builder().setServerClientId(event.context.getString(R.string.default_web_client_id)).build()
				val transfer = GetCredentialRequest(
					listOf(config),
				)
				// The Google action is given the credential manager and the request, so the
				// credential is fetched inside intent.
				intent(true, GoogleLoginAction(service, event, transfer, this))
			}

			is LoginEvent.OnLoginKakao -> {
				// The account-login callback is built first because both branches use it: it is
				// passed to the KakaoTalk callback as well as to account login.
				val callback = KakaoAccountLoginCallback(this, event)
				// カカオトークが使えればアプリで、なければアカウントでログインする
				if (UserApiClient.instance.isKakaoTalkLoginAvailable(event.context)) {
					UserApiClient.instance.loginWithKakaoTalk(
						event.context,
						callback = KakaoTalkLoginCallback(event, callback, this),
					)
				} else {
					UserApiClient.instance.loginWithKakaoAccount(event.context, callback = callback)
				}
			}

			is LoginEvent.OnClickForgotPassword -> {
				// The posted route matches the ForgotPasswordScreen route registered in
				// AuthNavHost.
				intent(true) { postSideEffect(app.login.screen.LoginSideEffect.Navigate(Screen.ForgotPasswordScreen.instance.route)) }
			}

			is LoginEvent.OnClickSignUp -> signUp()
		}
	}
}
