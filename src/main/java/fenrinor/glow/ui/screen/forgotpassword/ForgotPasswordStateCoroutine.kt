package fenrinor.glow.ui.screen.forgotpassword

import D7.d_2
import D7.*

internal suspend fun applyForgotPasswordState(
    event: ForgotPasswordEvent,
    collector: d_2<ForgotPasswordUiState, ForgotPasswordEffect>
) {
    // Only a ProgressEvent may be passed; the dialog is hidden and its progress kept as text.
    collector.c {
        a.copy(
            showDialog = false,
            dialogText = (event as ForgotPasswordEvent.ProgressEvent).progress
        )
    }
}
