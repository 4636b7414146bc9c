/*
 * Reduces a progress event into forgot-password state, hiding the dialog and copying its progress
 * into dialogText; other event types throw ClassCastException.
 */
package fenrinor.glow.ui.screen.forgotpassword

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.*

internal suspend fun applyForgotPasswordState(
    event: ForgotPasswordEvent,
    collector: Syntax<ForgotPasswordUiState, ForgotPasswordEffect>
) {
    collector.reduce {
        state.copy(
            showDialog = false,
            dialogText = (event as ForgotPasswordEvent.ProgressEvent).progress
        )
    }
}
