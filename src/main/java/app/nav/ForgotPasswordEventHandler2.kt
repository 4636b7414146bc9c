package app.nav

import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationBackAction
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationCloseAction
import app.forgotpassword.confirmation.navigateToLogin
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ConfirmationResendAction
import app.forgotpassword.confirmation.Action as ForgotPasswordConfirmationEvent

/** イベントのレシーバ. */
class ForgotPasswordEventHandler2(
	private val viewModel: ForgotPasswordConfirmationViewModel,
) : (ForgotPasswordConfirmationEvent) -> Unit {

	/**
	 * パスワード再設定確認画面のイベントを受け取った場合に呼び出される.
	 */
	override fun invoke(event: ForgotPasswordConfirmationEvent): Unit = with(viewModel) {
		// Every event goes through intent with registerIdling = true. Only the
		// action differs, and only the resend action is also given the view model.
		when (event) {
			is ForgotPasswordConfirmationEvent.OnNavigateBack -> intent(
				registerIdling = true,
				transformer = ConfirmationBackAction(),
			)
			is ForgotPasswordConfirmationEvent.OnClickResendEmail -> intent(
				registerIdling = true,
				transformer = ConfirmationResendAction(
					this,
					event,
				),
			)
			is ForgotPasswordConfirmationEvent.ShowErrorDialog -> intent(
				registerIdling = true,
				transformer = ConfirmationCloseAction(),
			)
			is ForgotPasswordConfirmationEvent.OnClickLogin -> intent(
				registerIdling = true,
				transformer = ::navigateToLogin,
			)
		}
	}
}
