/*
 * Routes each forgot-password event to the view model's intent, always passing true. Back and
 * Email use fixed or event-wrapping objects. Submit runs a block calling submitForgotPassword with
 * the view model, and a progress event runs a block calling applyForgotPasswordState with that
 * event.
 */
package app.nav

import fenrinor.glow.ui.screen.forgotpassword.BackCoroutine
import fenrinor.glow.ui.screen.forgotpassword.applyForgotPasswordState
import fenrinor.glow.ui.screen.forgotpassword.EmailCoroutine
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordEvent
import fenrinor.glow.ui.screen.forgotpassword.submitForgotPassword
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel

class ForgotPasswordEventHandler(
  val viewModel: ForgotPasswordViewModel,
) : Function1<ForgotPasswordEvent, Unit> {
  override fun invoke(event: ForgotPasswordEvent) {
        when(event) {
            is ForgotPasswordEvent.Back -> viewModel.intent(true,BackCoroutine)
            is ForgotPasswordEvent.Email -> viewModel.intent(true,EmailCoroutine(event))
            is ForgotPasswordEvent.Submit -> {
                viewModel.intent(true) { submitForgotPassword(viewModel, this) }
            }
            is ForgotPasswordEvent.ProgressEvent -> viewModel.intent(true) { applyForgotPasswordState(event, this) }
        }
    }
}
