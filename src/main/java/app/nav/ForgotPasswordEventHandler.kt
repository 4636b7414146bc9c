package app.nav

import forgotpassword.BackCoroutine
import forgotpassword.applyForgotPasswordState
import forgotpassword.EmailCoroutine
import forgotpassword.ForgotPasswordEvent
import forgotpassword.submitForgotPassword
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel

/**
 * Maps each forgot-password event onto one view-model intent.
 */
class ForgotPasswordEventHandler(
  val viewModel: ForgotPasswordViewModel,
) : Function1<ForgotPasswordEvent, Unit> {
  override fun invoke(event: ForgotPasswordEvent) {
        when(event) {
            is ForgotPasswordEvent.Back -> viewModel.intent(true,BackCoroutine)
            is ForgotPasswordEvent.Email -> viewModel.intent(true,EmailCoroutine(event))
            is ForgotPasswordEvent.Submit -> {
                // Submit gets the view model rather than the event, so it works from the current
                // state instead of event data.
                viewModel.intent(true) { submitForgotPassword(viewModel, this) }
            }
            is ForgotPasswordEvent.ProgressEvent -> viewModel.intent(true) { applyForgotPasswordState(event, this) }
        }
    }
}
