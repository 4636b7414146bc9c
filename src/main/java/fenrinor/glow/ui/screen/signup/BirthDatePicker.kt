package fenrinor.glow.ui.screen.signup

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import fenrinor.glow.R
import ui.accessibility.DatePickerRestartLambda
import V.inComposer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The app's birth-date picker, in the call form of compiled-form code: a date picker
 * dialog, opened at the date shown (yyyy-MM-dd) if any. OK hands the picked date, in the same form,
 * to onSelect and closes the picker; cancel or a tap outside closes it. Its restart lambda is
 * DatePickerRestartLambda's kind 1.
 */
object BirthDatePicker {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun show(date: String, onDismiss: () -> Unit, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
        // startRestartGroup and endRestartGroup must pair up; the dialog is built between them.
        val restartComposer = composer.startRestartGroup(-1395094581)
        inComposer(restartComposer) {
            // An empty or malformed date makes parse throw, and runCatching turns that into no
            // initial selection. Example: "2000-01-31" gives 949276800000.
            val initial = runCatching { LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
            // UTC midnight is used because the date picker keeps its selection in UTC
            // milliseconds.
            val state = rememberDatePickerState(initialSelectedDateMillis = initial.getOrNull())
            DatePickerDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = {
                        state.selectedDateMillis?.let {
                            // Converted back in UTC too, so the device time zone cannot shift the
                            // day; toString gives yyyy-MM-dd. onDismiss still runs when no date is
                            // picked.
                            onSelect(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString())
                        }
                        onDismiss()
                    }) { Text(stringResource(R.string.dialog_ok), color = AppColors.primary) }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel), color = AppColors.secondaryText) }
                },
            ) { DatePicker(state) }
        }
        // The restart lambda gets the same arguments, so a recomposition redraws the picker with
        // them.
        restartComposer.endRestartGroup()?.updateScope(
            @Suppress("UNCHECKED_CAST") (DatePickerRestartLambda(date, onDismiss, onSelect, changed, 1) as (Composer, Int) -> Unit),
        )
    }
}
