/*
 * Works as a restart callback that keeps two arguments, a function, the caller's changed bits and
 * a kind. When invoked, it casts its first argument to V.j_2 and calls the composable chosen by
 * kind. Kind 0 reruns CompositionLocals, kind 1 BirthDatePicker.show, and any other value k_2.d;
 * the result is always Unit.
 */
package ui.accessibility

import fenrinor.glow.ui.screen.signup.GenderPickerCancelAction

// Restart callback shared by three composables; [kind] selects which one is invoked again.
internal class ProviderLambda(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val partial: Function<*>,
    @JvmField val third: Int,
    @JvmField val kind : Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {


    /**
     * changedArg is never read; the bits passed on come only from third, captured at construction.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as V.j_2
        // Bit 0 is forced on before V.k0_2.c, so third 0x92 becomes 0x93 ahead of that call.
        val updatedChanged = V.k0_2.c(third or 1)
        when(kind){
            0 -> {
                CompositionLocals((first as G0.l0_2), (second as H0.t1_2), (partial as d0.a_2),  composer, updatedChanged)
            }

            1 ->{
                fenrinor.glow.ui.screen.signup.BirthDatePicker.show(
                    first as String,
                    (second as GenderPickerCancelAction),
                    (partial as (Any?) -> Unit)
                    ,  composer,
                    updatedChanged
                )
            }
            else -> {
                // Each cast throws ClassCastException when the stored values do not match the
                // types the chosen kind expects.
                kotlin.jvm.internal.k_2.d(
                    (first as String), (second as String),
                    (partial as () -> Unit), composer, updatedChanged)
            }
        }
        return Unit
    }
}
