package app.nav

import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel
import passwordconfirmation.ConfirmationBackAction
import passwordconfirmation.ConfirmationCloseAction
import passwordconfirmation.ConfirmationNavigateAction
import passwordconfirmation.ConfirmationResendAction
import passwordconfirmation.ForgotPasswordConfirmationEvent

/** イベントのレシーバ. */
class ForgotPasswordEventHandler2(
	private val viewModel: ForgotPasswordConfirmationViewModel,
) : (ForgotPasswordConfirmationEvent) -> Unit {

	/**
	 * パスワード再設定確認画面のイベントを受け取った場合に呼び出される.
	 */
	override fun invoke(event: ForgotPasswordConfirmationEvent): Unit = with(viewModel) {
		// Every event goes through updateOrCreate with isResetAutoLoginIfExists = true. Only the
		// action differs, and only the resend action is also given the view model.
		when (event) {
			is ForgotPasswordConfirmationEvent.BackClick -> updateOrCreate(
				isResetAutoLoginIfExists = true,
				message = ConfirmationBackAction(),
			)
			is ForgotPasswordConfirmationEvent.ResendClick -> updateOrCreate(
				isResetAutoLoginIfExists = true,
				message = ConfirmationResendAction(
					this,
					event,
				),
			)
			is ForgotPasswordConfirmationEvent.CloseClick -> updateOrCreate(
				isResetAutoLoginIfExists = true,
				message = ConfirmationCloseAction(),
			)
			is ForgotPasswordConfirmationEvent.Navigate -> updateOrCreate(
				isResetAutoLoginIfExists = true,
				message = ConfirmationNavigateAction(
					event,
				),
			)
		}
	}
}
