package app.ui.card

import V.k0_2

// Restart lambda that recomposes the form field with the same arguments.
class FormFieldBlock(
    val modifier: h0.h_2,
    val value: String,
    val focusRequester: m0.x_2,
    val enabled: Boolean,
    val visible: Boolean,
    val hint: String,
    val onValueChange: (Boolean) -> Unit,
    val flags: Int
) : (V.j_2, Int) -> Unit {
    override fun invoke(
        p1: V.j_2,
        p2: Int
    ) {
        // Bit 1 is forced on so the restarted call always recomposes, whatever flags held before.
        val updatedFlags = k0_2.c(flags or 1)
        formField(modifier, value, focusRequester, enabled, visible, hint, onValueChange, p1, updatedFlags)
    }
}
