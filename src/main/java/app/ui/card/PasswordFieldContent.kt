/*
 * Lays out a row in three parts around a text field: a 24 dp language icon, a box with 8 dp
 * horizontal padding that receives innerTextField, and a 24 dp chevron chosen from
 * visibilityState. Row and box are opened as nested reusable nodes; the first endNode closes the
 * box, so the chevron joins the row, and the second closes the row. FormTextFieldCard passes its
 * focused state in, so the chevron points up while focused holds true.
 */
package app.ui.card

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import fenrinor.glow.R
import V.*

// Decoration row: leading icon, the text field box and the visibility indicator.
internal class PasswordFieldContent(
    val visibilityState: MutableState<Boolean>
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(
        innerTextField: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // If the caller left the bits under mask 0xe at zero, innerTextField is checked: 4 for a
        // changed lambda, 2 otherwise; e.g. changed = 16 becomes 18 and can skip, or 20 and must
        // run.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        // Skips the whole body only when no argument changed and the composer allows skipping;
        // composer.skipToGroupEnd() then keeps the earlier output.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowPolicy = E.S_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.B()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(Modifier.fillMaxWidth())
            val constructor = G0.g_2.a_2.b_4
            if (composer.applier !is Applier<*>) {
                V.s_2.b()
            }
            // createNode builds the row on first insertion, and useNode reuses it on later passes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = G0.g_2.a_2.e
            B0.e_2.T(setMeasurePolicy, composer, rowPolicy)
            val setLocals = G0.g_2.a_2.d_4
            B0.e_2.T(setLocals, composer, rowLocals)
            val setHash = G0.g_2.a_2.f
            // Passes the hash on only while inserting or when the remembered value differs from
            // it.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                A.e_2.l(rowHash, composer, rowHash, setHash)
            }
            val setModifier = G0.g_2.a_2.c_4
            B0.e_2.T(setModifier, composer, rowModifier)
            // One size is shared by the leading and trailing icons.
            val iconSize = 24f
            z.T_2.a(
                L0.b_2.a(R.drawable.ic_language, composer),
                modifier.size(iconSize.dp),
                null, null, 0f, null, composer, 440
            )
            val boxModifier = B1.d_2.l(modifier.padding(horizontal = 8.dp))
            val boxPolicy = E.f_2.e(Alignment.TopStart, false)
            val boxHash = composer.B()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            if (composer.applier !is Applier<*>) {
                V.s_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            B0.e_2.T(setMeasurePolicy, composer, boxPolicy)
            B0.e_2.T(setLocals, composer, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                A.e_2.l(boxHash, composer, boxHash, setHash)
            }
            B0.e_2.T(setModifier, composer, boxMaterialized)
            // Runs inside the box, so whatever innerTextField emits lands there, with only its own
            // bits, dirty and 0xe.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.endNode()
            // visibilityState.value is read during composition, so a change to it recomposes this
            // content and swaps the chevron.
            z.T_2.a(
                L0.b_2.a(if (visibilityState.value) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down, composer),
                modifier.size(iconSize.dp),
                null, null, 0f, null, composer, 440
            )
            composer.endNode()
        }
    }
}
