package ui.accessibility

import androidx.compose.runtime.Composer

/**
 * The app part (kind 1: the restart of the birth-date picker, BirthDatePicker.show) of the R8-merged
 * ProviderLambda.kt, which stays out of the build with its library part. Its kind 2 restarts a
 * decompiled error dialog; the app's error dialog (app.ui.card.AppDialogs) is not one.
 */
internal class ProviderLambda(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val partial: Function<*>,
    @JvmField val third: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        components.BirthDatePicker.show(first as String, second as () -> Unit, partial as (Any?) -> Unit, composer, V.k0_2.c(third or 1))
        return Unit
    }
}
