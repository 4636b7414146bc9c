/*
 * Lays out a text field decoration as a row node that holds a box node followed by an icon image.
 * The box shows a placeholder and then the inner field p. The row and the box are each opened with
 * startNode and closed with endNode in nested order, so the first endNode after p closes the box
 * and the last one closes the row. When placeholder is empty, a text loaded from a string resource
 * is drawn instead, using the placeholder style and textStyleColor. The change bits for p come
 * from whether p itself changed.
 */
package app.ui.card

import ui.common.KeyHashUpdates
import ui.common.StringResources
import ui.core.ComposedModifiers
import ui.core.UiAlignment
import ui.core.UiModifier
import ui.image.Images
import ui.layout.Arrangements
import ui.layout.BoxLayouts
import ui.layout.RowLayouts
import ui.material.MaterialText
import ui.modifiers.LayoutModifiers
import ui.node.UiNode
import ui.res.PainterResources
import ui.runtime.ComposerErrors
import ui.runtime.NodeApplier
import ui.runtime.UiComposer
import ui.text.TextParams
import ui.update.NodeUpdates

class TextFieldDecorationBox(
    val placeholder: String,
    val textStyleColor: Long,
) : ((UiComposer, Int) -> Unit, UiComposer, Int) -> Unit {
    override fun invoke(p: (UiComposer, Int) -> Unit, c: UiComposer, changed: Int) {
        // When the caller left the low bits clear, the composer is asked about p: the result is 4
        // if p changed and 2 if not. For example, changed = 16 with an unchanged p gives 18, which
        // passes the skip test below; a changed p gives 20, and 20 and 91 is 16, so the body is
        // composed again.
        val changedBits = if (changed and 14 == 0) {
            changed or (if (c.changed(p)) 4 else 2)
        } else {
            changed
        }
        if (changedBits and 91 == 18 && c.skipping()) {
            c.skipToGroupEnd()
            return
        }
        val modifier = UiModifier.Companion
        val fillParam = androidx.compose.foundation.layout.e_2.a
        val rowPolicy = RowLayouts.measurePolicy(
            Arrangements.Start,
            UiAlignment.CenterVertically,
            c,
            48
        )
        val groupId = c.currentCompositeKeyHash
        val scopeLocal = c.currentCompositionLocalMap
        val modifierWithWrapper = ComposedModifiers.materializeModifier(c, fillParam)
        val nodeFactory = UiNode.Constructor
        // Both nodes need a NodeApplier; any other applier goes to invalidApplier and a throw
        // before startNode is called.
        if (!(c.applier is NodeApplier)) {
            ComposerErrors.invalidApplier()
            throw null as Throwable
        } else {
            c.startNode()
            if (c.inserting) {
                c.createNode(nodeFactory)
            } else {
                c.useNode()
            }
            val setMeasurePolicy = UiNode.SetMeasurePolicy
            NodeUpdates.set(setMeasurePolicy, c, rowPolicy)
            val setDensity = UiNode.SetDensity
            NodeUpdates.set(setDensity, c, scopeLocal)
            val setResolvedDensity = UiNode.SetResolvedCompositionLocals
            if (c.inserting || c.rememberedValue() != groupId) {
                KeyHashUpdates.apply(groupId, c, groupId, setResolvedDensity)
            }
            val setModifier = UiNode.SetModifier
            NodeUpdates.set(setModifier, c, modifierWithWrapper)
            val boxModifier = androidx.compose.foundation.layout.d_2.h(
                LayoutModifiers.fillRemaining(modifier), 0f, 0f, 8f, 0f, 11
            )
            // The box reuses the row's node factory and setters but gets its own key hash,
            // composition locals and materialized modifier.
            val boxPolicy = BoxLayouts.measurePolicy(UiAlignment.TopStart, false)
            val boxGroupId = c.currentCompositeKeyHash
            val boxScopeLocal = c.currentCompositionLocalMap
            val boxMaterialized = ComposedModifiers.materializeModifier(c, boxModifier)
            if (!(c.applier is NodeApplier)) {
                ComposerErrors.invalidApplier()
                throw null as Throwable
            } else {
                c.startNode()
                if (c.inserting) {
                    c.createNode(nodeFactory)
                } else {
                    c.useNode()
                }
                NodeUpdates.set(setMeasurePolicy, c, boxPolicy)
                NodeUpdates.set(setDensity, c, boxScopeLocal)
                if (c.inserting || c.rememberedValue() != boxGroupId) {
                    KeyHashUpdates.apply(boxGroupId, c, boxGroupId, setResolvedDensity)
                }
                NodeUpdates.set(setModifier, c, boxMaterialized)
                // The placeholder, which is emitted only under a condition, sits in a replaceable
                // group that opens and closes whether or not the text is emitted.
                c.startReplaceableGroup(140465160)
                if (placeholder.length == 0) {
                    val text = StringResources.load(2131820702, c)
                    val placeholderStyle = TextStyles.textStyleFor(TextRole.PLACEHOLDER, c)
                    val placeholderParams = TextParams.copy(
                        placeholderStyle, textStyleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
                    )
                    MaterialText.Text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        placeholderParams, c, 0, 0, 65534
                    )
                }
                c.endReplaceableGroup()
                // The inner field gets only changedBits and 14, the bits set from c.changed(p)
                // above.
                p.invoke(c, changedBits and 14)
                c.endNode()
                val icon = PainterResources.load(2131165319, c)
                val iconModifier = androidx.compose.foundation.layout.e_2.j(modifier, 24f)
                Images.Image(icon, iconModifier, null, null, 0.0f, null, c, 440)
                c.endNode()
            }
        }
    }
}
