/*
 * Lays out content around a text field's inner slot: a row node holding a box with 8 dp end
 * padding, then an optional 24 dp clear icon. The box holds placeholder text while value is empty
 * and the caller's innerTextField otherwise. Both nodes are opened with startReusableNode and
 * closed with endNode in nested order, box inside row, so the clear icon joins the row after the
 * box.
 */
package app.ui.card

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import fenrinor.glow.R
import V.*
import P0.a

/**
 * flags is only read to derive the bits passed with the placeholder text, and onClear is reached
 * only through the clear icon's click action.
 */
internal class ErrorTextFieldContent(
    val showClearIcon: Boolean,
    val value: String,
    val placeholder: String,
    val textColor: Long,
    val flags: Int,
    val onClear: (String) -> Unit
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the bits under mask 0xe at zero, innerTextField is checked here: 4
        // records a changed lambda, 2 an unchanged one.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 4 else 2)
        }
        // Example: changed = 16 with an unchanged innerTextField gives dirty = 18, which masks to
        // 18, so the body is skipped while the composer is skipping; a changed lambda gives 20,
        // which masks to 16, and the body runs.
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
            // Opens the row node: createNode builds it on first insertion, useNode reuses the
            // existing one on later passes, and the final endNode closes it.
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
            // The hash is passed on only while inserting or when the remembered value differs from
            // it.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                A.e_2.l(rowHash, composer, rowHash, setHash)
            }
            val setModifier = G0.g_2.a_2.c_4
            B0.e_2.T(setModifier, composer, rowModifier)
            val boxModifier = B1.d_2.l(modifier).padding(end = 8.dp)
            val boxPolicy = E.f_2.e(Alignment.TopStart, false)
            val boxHash = composer.B()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(boxModifier)
            if (composer.applier !is Applier<*>) {
                V.s_2.b()
            }
            // Opens the box inside the row with the same constructor; the endNode after the
            // placeholder-or-field branch closes it.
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
            // Either the placeholder or the field itself is shown, never both
            if (value.length == 0) {
                composer.startReplaceableGroup(-1568063323)
                val style = TextStyle.a(
                    HighlightTextKt.textStyleFor(TextRole.PLACEHOLDER, composer),
                    textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                // Example: flags = 0x6000 gives 0x6000 shr 12 = 6, and 6 and 0xe = 6.
                val placeholderFlags = (flags shr 12) and 0xe
                T.g4_2.b(
                    placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, placeholderFlags, 0, 65534
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1568063057)
                innerTextField.invoke(composer, dirty and 0xe)
                composer.endReplaceableGroup()
            }
            composer.endNode()
            // Started whether or not the icon is drawn, so the group layout stays the same as
            // showClearIcon or value change.
            composer.startReplaceableGroup(-737389710)
            if (showClearIcon && value.length > 0) {
                val clearIcon = L0.b_2.a(R.drawable.ic_clear, composer)
                val iconModifier = modifier.size(24.dp)
                composer.startReplaceableGroup(1161398999)
                // ClearTextClick is built from the constant 1 and onClear inside its own
                // replaceable group.
                val clearAction = ClearTextClick(1, onClear)
                val clickableModifier = h0.g_2.a(iconModifier, NoInspectorInfo, clearAction)
                composer.endReplaceableGroup()
                z.T_2.a(clearIcon, clickableModifier, null, null, 0f, null, composer, 56)
            }
            composer.endReplaceableGroup()
            composer.endNode()
        }
    }
}
