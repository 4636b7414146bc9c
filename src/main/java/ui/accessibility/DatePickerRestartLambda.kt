package ui.accessibility

import androidx.compose.runtime.Composer

/**
 * The app part (kind 1: the restart of the birth-date picker, BirthDatePicker.show) of the merged
 * ProviderLambda.kt, which stays out of the build with its library part. Its kind 2 restarts a
 * compiled-form error dialog; the app's error dialog (app.ui.card.AppDialogs) is not one.
 */
internal class DatePickerRestartLambda(
    @JvmField val date: String,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * changedArg is not read; the changed value captured at construction is used on every restart.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Throws ClassCastException if the first argument is not a Composer.
        val composer = composerArg as Composer
        // Bit 0 of changed is set on every restart before the flags go on.
        fenrinor.glow.ui.screen.signup.BirthDatePicker.show(date, onDismiss, onSelect, composer, V.k0_2.c(changed or 1))
        return Unit
    }
}
