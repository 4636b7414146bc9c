package app.ui.card

import V.j0_2
import V.*
import h0.a

// Decoration row: leading icon, the text field box and the visibility indicator.
internal class PasswordFieldContent(
    val visibilityState: j0_2<Boolean>
) : ((V.j_2, Int) -> Unit, V.j_2, Int) -> Unit {
    override fun invoke(
        innerTextField: (V.j_2, Int) -> Unit,
        composer: V.j_2,
        changed: Int
    ) {
        // Bits 0xe of changed hold the stability of innerTextField; when they are zero the value
        // is checked here, giving 4 if it changed and 2 if not.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.m(innerTextField)) 4 else 2) else changed
        // Skips the whole body only when no argument changed and the composer allows skipping;
        // composer.e() then keeps the earlier output.
        if ((dirty and 0x5b) == 18 && composer.A()) {
            composer.e()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val rowPolicy = E.S_2.a(E.b_2.a, h0.b_2.a_2.k, composer, 48)
            val rowHash = composer.B()
            val rowLocals = composer.r()
            val rowModifier = h0.g_2.d(composer, androidx.compose.foundation.layout.e_2.a)
            val constructor = G0.g_2.a_2.b_4
            // The node can only be built by the expected applier type; any other applier stops
            // here before the node is created.
            if (composer.H() !is V.d_2) {
                V.s_2.b()
            }
            composer.z()
            // When inserting, a new row node is created from constructor; otherwise the current
            // node is reused.
            if (composer.p()) {
                composer.q(constructor)
            } else {
                composer.s()
            }
            val setMeasurePolicy = G0.g_2.a_2.e
            B0.e_2.T(setMeasurePolicy, composer, rowPolicy)
            val setLocals = G0.g_2.a_2.d_4
            B0.e_2.T(setLocals, composer, rowLocals)
            val setHash = G0.g_2.a_2.f
            // The compound hash is written only on insert or when it differs from the stored one,
            // which avoids needless node updates.
            if (composer.p() || composer.g() != rowHash) {
                A.e_2.l(rowHash, composer, rowHash, setHash)
            }
            val setModifier = G0.g_2.a_2.c_4
            B0.e_2.T(setModifier, composer, rowModifier)
            val iconSize = 24f
            z.T_2.a(
                L0.b_2.a(2131165501, composer),
                androidx.compose.foundation.layout.e_2.j(modifier, iconSize),
                null, null, 0f, null, composer, 440
            )
            // The box takes 8 of horizontal padding so the text sits apart from both icons.
            val boxModifier = B1.d_2.l(androidx.compose.foundation.layout.d_2.g(modifier, 8f, 0f, 2))
            val boxPolicy = E.f_2.e(h0.b_2.a_2.a, false)
            val boxHash = composer.B()
            val boxLocals = composer.r()
            val boxMaterialized = h0.g_2.d(composer, boxModifier)
            if (composer.H() !is V.d_2) {
                V.s_2.b()
            }
            composer.z()
            if (composer.p()) {
                composer.q(constructor)
            } else {
                composer.s()
            }
            B0.e_2.T(setMeasurePolicy, composer, boxPolicy)
            B0.e_2.T(setLocals, composer, boxLocals)
            if (composer.p() || composer.g() != boxHash) {
                A.e_2.l(boxHash, composer, boxHash, setHash)
            }
            B0.e_2.T(setModifier, composer, boxMaterialized)
            // Only the stability bits of innerTextField are passed on, so it can skip on its own.
            innerTextField.invoke(composer, dirty and 0xe)
            // Closes the box node; the row node is closed by the second G() below, so the two must
            // stay paired with the two z() calls.
            composer.G()
            // The indicator icon follows visibilityState, so a change to that state alone redraws
            // it.
            z.T_2.a(
                L0.b_2.a(if (visibilityState.value) 2131165305 else 2131165304, composer),
                androidx.compose.foundation.layout.e_2.j(modifier, iconSize),
                null, null, 0f, null, composer, 440
            )
            composer.G()
        }
    }
}
