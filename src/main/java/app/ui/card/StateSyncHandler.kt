/*
 * Like CheckedChangeHandler, stores p.a() into checked, but invokes no callback.
 */
package app.ui.card

import V.j0_2

internal class StateSyncHandler(
    val checked: j0_2<Boolean>
) : (m0.C) -> Unit {
    override fun invoke(p: m0.C) {
        val bit = p.a()
        checked.value = bit
    }
}
