/*
 * Each function runs a Material 3 AlertDialog inside the given composer through inComposer, using
 * AppColors for the text and surface. The changed flags are accepted but never read.
 */
package app.ui.card

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import V.inComposer

/**
 * The app's dialogs in the call form of compiled-form callers: a message with one button, a title with
 * a confirm and a dismiss button, and a title and message with both buttons.
 */
object AppDialogs {
    /**
     * Both the single button and a tap outside the dialog call onDismiss, so this dialog has no
     * separate confirm action.
     */
    @JvmStatic
    fun ErrorDialog(message: String, confirmText: String, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        inComposer(composer) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(confirmText, color = AppColors.primary) } },
                text = { Text(message, color = AppColors.textPrimary) },
                containerColor = AppColors.surface,
            )
        }

    @JvmStatic
    fun ConfirmDialog(
        title: String, confirmText: String, dismissText: String, onConfirm: () -> Unit, onDismiss: () -> Unit,
        composer: Composer, changed: Int,
    ) = inComposer(composer) {
        // The title goes into the text slot, not the title slot, so it renders as body text. Only
        // the confirm button calls onConfirm; the dismiss button and an outside tap both call
        // onDismiss.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = AppColors.primary) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText, color = AppColors.secondaryText) } },
            text = { Text(title, color = AppColors.textPrimary) },
            containerColor = AppColors.surface,
        )
    }

    @JvmStatic
    fun MessageDialog(
        title: String, message: String, confirmText: String, dismissText: String, onConfirm: () -> Unit,
        onDismiss: () -> Unit, composer: Composer, changed: Int,
    ) = inComposer(composer) {
        // Only this variant fills both the title and text slots. Its button wiring matches
        // ConfirmDialog.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = AppColors.primary) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText, color = AppColors.secondaryText) } },
            title = { Text(title, color = AppColors.textPrimary) },
            text = { Text(message, color = AppColors.textPrimary) },
            containerColor = AppColors.surface,
        )
    }
}
