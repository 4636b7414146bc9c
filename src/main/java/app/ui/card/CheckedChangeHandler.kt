/*
 * Stores p.a() into checked, then reads checked.value back and passes that to onCheckedChange.
 */
package app.ui.card

import V.j0_2

internal class CheckedChangeHandler(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: j0_2<Boolean>
) : (m0.C) -> Unit {
    override fun invoke(p: m0.C) {
        val bit = p.a()
        checked.value = bit
        val flag = checked.value
        onCheckedChange(flag)
    }
}
