package app.nav

import android.os.Bundle
import fenrinor.glow.ui.main.MainActivity
import fenrinor.glow.ui.screen.login.AutoLoginToggleAction
import fenrinor.glow.ui.screen.login.EmailChangeAction
import fenrinor.glow.ui.screen.login.EmailLoginAction
import fenrinor.glow.ui.screen.login.GoogleLoginAction
import fenrinor.glow.ui.screen.login.KakaoAccountLoginCallback
import fenrinor.glow.ui.screen.login.KakaoTalkLoginCallback
import fenrinor.glow.ui.screen.login.LoginEvent
import fenrinor.glow.ui.screen.login.LoginViewModel
import fenrinor.glow.ui.screen.login.PasswordChangeAction
import fenrinor.glow.ui.screen.login.PasswordVisibilityToggleAction
import fenrinor.glow.ui.screen.login.SaveIdToggleAction
import com.facebook.GraphRequest
import com.kakao.sdk.user.UserApiClient
import common.AppLanguage
import common.AppScreen
import loginaction.ApplyLanguageAction
import loginaction.BackClickAction
import loginaction.DismissDialogAction
import loginaction.FacebookProfileCallback
import loginaction.InitAction
import loginaction.SaveLanguageAction

/**
 * ログイン画面の操作イベントのレシーバ関数.
 */
class EventDispatcher(private val model: LoginViewModel) : (LoginEvent) -> Unit {

	/**
	 * Inside with(model), execute, navigate and setPrefLanguageCodeUseCase resolve against the
	 * LoginViewModel, and `this` in the branches below is that model.
	 */
	override fun invoke(event: LoginEvent): Unit = with(receiver = model) {
		val provider = setPrefLanguageCodeUseCase
		when (event) {
			is LoginEvent.ApplyDeviceLanguage -> {
				// The cast throws ClassCastException if event.context is not a MainActivity.
				// Matching is exact string equality on the locale's string form, so "ja" and
				// "ja_JP" differ.
				val languageCode =
					(event.context as MainActivity).mainViewModel.locale.value.toString()

				// 一致する言語がなければ先頭の言語を使う
				val code = when (languageCode) {
					// Kotlin's when stops at the first match, so if two entries share a locale
					// string, the earlier one wins. Unmatched values fall back to English.
					AppLanguage.English.locale -> AppLanguage.English
					AppLanguage.French.locale -> AppLanguage.French
					AppLanguage.Russian.locale -> AppLanguage.Russian
					AppLanguage.Vietnamese.locale -> AppLanguage.Vietnamese
					AppLanguage.Spanish.locale -> AppLanguage.Spanish
					AppLanguage.ChineseTraditional.locale -> AppLanguage.ChineseTraditional
					AppLanguage.Indonesian.locale -> AppLanguage.Indonesian
					AppLanguage.Korean.locale -> AppLanguage.Korean
					AppLanguage.Japanese.locale -> AppLanguage.Japanese
					AppLanguage.German.locale -> AppLanguage.German
					AppLanguage.ChineseSimplified.locale -> AppLanguage.ChineseSimplified
					AppLanguage.Portuguese.locale -> AppLanguage.Portuguese
					AppLanguage.Arabic.locale -> AppLanguage.Arabic
					AppLanguage.Thai.locale -> AppLanguage.Thai
					AppLanguage.Italian.locale -> AppLanguage.Italian
					else -> AppLanguage.English
				}
				// The language code goes to setPrefLanguageCodeUseCase before the action is
				// executed.
				provider(code.code)

				execute(true, ApplyLanguageAction(code))
			}

			is LoginEvent.SelectLanguage -> {
				val displayName = event.displayName
				// 一致する言語がなければ先頭の言語を使う
				val code = when (displayName) {
					// The match is exact and case-sensitive against displayName. Unmatched names
					// fall back to English.
					AppLanguage.English.displayName -> AppLanguage.English
					AppLanguage.French.displayName -> AppLanguage.French
					AppLanguage.Russian.displayName -> AppLanguage.Russian
					AppLanguage.Vietnamese.displayName -> AppLanguage.Vietnamese
					AppLanguage.Spanish.displayName -> AppLanguage.Spanish
					AppLanguage.ChineseTraditional.displayName -> AppLanguage.ChineseTraditional
					AppLanguage.Indonesian.displayName -> AppLanguage.Indonesian
					AppLanguage.Korean.displayName -> AppLanguage.Korean
					AppLanguage.Japanese.displayName -> AppLanguage.Japanese
					AppLanguage.German.displayName -> AppLanguage.German
					AppLanguage.ChineseSimplified.displayName -> AppLanguage.ChineseSimplified
					AppLanguage.Portuguese.displayName -> AppLanguage.Portuguese
					AppLanguage.Arabic.displayName -> AppLanguage.Arabic
					AppLanguage.Thai.displayName -> AppLanguage.Thai
					AppLanguage.Italian.displayName -> AppLanguage.Italian
					else -> AppLanguage.English
				}
				provider(code.code)

				// Unlike the device-language branch, this one also pushes the chosen locale to
				// MainActivity's view model after saving.
				execute(true, SaveLanguageAction(code))

				(event.context as MainActivity).mainViewModel.setLanguage(code.locale)
			}

			is LoginEvent.EmailChange -> execute(true, EmailChangeAction(event))

			is LoginEvent.PasswordChange -> execute(true, PasswordChangeAction(event))

			is LoginEvent.AutoLoginToggle -> execute(true, AutoLoginToggleAction(event))

			is LoginEvent.EmailLogin -> execute(true, EmailLoginAction(event))

			is LoginEvent.PasswordVisibilityToggle -> execute(true, PasswordVisibilityToggleAction(event))

			is LoginEvent.SaveIdToggle -> execute(true, SaveIdToggleAction(event))

			is LoginEvent.Init -> execute(true, InitAction(this))

			is LoginEvent.BackClick -> execute(true, BackClickAction())

			is LoginEvent.FacebookLogin -> {
				// Only email, name and id are requested. The request runs asynchronously, so
				// invoke returns before FacebookProfileCallback receives the profile.
				val request = GraphRequest.newMeRequest(event.accessToken, FacebookProfileCallback(this))
				val parameters = Bundle()
				parameters.putString("fields", "email,name,id")
				request.parameters = parameters
				request.executeAsync()
			}

			is LoginEvent.GoogleLogin -> {
				val service = K1.j_2()
				val config = L4.a_2()
				val transfer = K1.w_2(
					listOf(config),
				)
				execute(true, GoogleLoginAction(service, event, transfer, this))
			}

			is LoginEvent.KakaoLogin -> {
				// One account callback is built. It is passed directly in the account path and
				// handed to KakaoTalkLoginCallback in the app path.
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

			is LoginEvent.SignUpClick -> {
				// This branch does not go through execute. navigate runs first, then
				// updateUiState.
				navigate(AppScreen.SignUp.route)
				updateUiState()
			}

			is LoginEvent.DialogDismiss -> execute(true, DismissDialogAction(this))
		}
	}
}
