/*
 * Emits the body of a card as a single column node holding a title, a body text, an AppButtons
 * button and a clickable text below it. The composer's record int decides whether the whole group
 * is skipped, while the captured changed int supplies the change bits passed to each child call.
 * Emitting the node follows a fixed order: check the applier, call startNode, create or reuse the
 * node, set the measure policy, composition locals, key hash and modifier, emit the children, then
 * call endNode. Both label and callback pairs are passed straight to their children.
 */
package app.ui.card

import app.theme.AppColors
import ui.accessibility.InspectorInfos
import ui.common.KeyHashUpdates
import ui.core.ComposedModifiers
import ui.core.UiAlignment
import ui.core.UiModifier
import ui.layout.Arrangements
import ui.layout.CardScope
import ui.layout.ColumnLayouts
import ui.material.MaterialText
import ui.node.UiNode
import ui.runtime.ComposerErrors
import ui.runtime.NodeApplier
import ui.runtime.UiComposer
import ui.text.TextParams
import ui.textstyle.TextAlignment
import ui.update.NodeUpdates

class OutlinedCardContent(
    val title: String,
    val changed: Int,
    val body: String,
    val actionLabel: String,
    val onAction: () -> Unit,
    val buttonText: String,
    val onButtonClick: () -> Unit,
) : (CardScope, UiComposer, Int) -> Unit {
    override fun invoke(
        scope: CardScope,
        tuple: UiComposer,
        record: Int,
    ) {
        val c = tuple
        val changedBits = record
        // Work is skipped only when record and 81 equals 16 and the composer reports skipping; in
        // every other case all children are emitted again.
        if (((changedBits and 81 != 16) || !c.skipping())) {
            val modifier = UiModifier.Companion
            val contentPadding = androidx.compose.foundation.layout.d_2.e(modifier, 24f)
            val columnPolicy = ColumnLayouts.measurePolicy(
                Arrangements.Top,
                UiAlignment.CenterHorizontally,
                c,
                0
            )
            val groupId = c.currentCompositeKeyHash
            val scopeLocal = c.currentCompositionLocalMap
            val modifierWithWrapper = ComposedModifiers.materializeModifier(c, contentPadding)
            val nodeFactory = UiNode.Constructor
            if (!(c.applier is NodeApplier)) {
                ComposerErrors.invalidApplier()
                throw null as Throwable
            } else {
                c.startNode()
                // A new node is created only during insertion; on recomposition the node already
                // in place is reused.
                if (c.inserting) {
                    c.createNode(nodeFactory)
                } else {
                    c.useNode()
                }
                NodeUpdates.set(UiNode.SetMeasurePolicy, c, columnPolicy)
                NodeUpdates.set(UiNode.SetDensity, c, scopeLocal)
                val setResolvedDensity = UiNode.SetResolvedCompositionLocals
                if (c.inserting || c.rememberedValue() != groupId) {
                    KeyHashUpdates.apply(groupId, c, groupId, setResolvedDensity)
                }
                NodeUpdates.set(UiNode.SetModifier, c, modifierWithWrapper)
                val fillParams = androidx.compose.foundation.layout.e_2.a
                val titleStyle = TextStyles.textStyleFor(TextRole.H5, c)
                val titleParams = TextParams.copy(
                    titleStyle, AppColors.titleText, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                val titleAlign = TextAlignment(3)
                // Title and body take their change bits from the captured changed: the title from
                // changed and 14, and the body from the same mask after shifting right by 3. For
                // example, changed = 0x74 gives 4 for the title and 14 for the body, each with 48
                // or-ed in.
                MaterialText.Text(
                    title, fillParams, 0L, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null,
                    titleParams, c, changed and 14 or 48, 0, 65020
                )
                val bodyModifier = androidx.compose.foundation.layout.d_2.h(modifier, 0f, 12f, 0f, 0f, 13)
                    .then(fillParams)
                val bodyStyle = TextStyles.textStyleFor(TextRole.BODY2, c)
                val bodyParams = TextParams.copy(
                    bodyStyle, AppColors.bodyText, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                val bodyAlign = TextAlignment(3)
                val bodyFlags = changed shr 3
                MaterialText.Text(
                    body, bodyModifier, 0L, 0L, null, null, null, 0L, null, bodyAlign, 0L, 0, false, 0, 0, null,
                    bodyParams, c, bodyFlags and 14 or 48, 0, 65020
                )
                val buttonModifier = androidx.compose.foundation.layout.d_2.h(modifier, 0f, 24f, 0f, 0f, 13)
                    .then(fillParams)
                // The button's flags combine changed and 896 with 54, plus bodyFlags and 7168,
                // where bodyFlags is changed shifted right by 3.
                AppButtons.Button(
                    ButtonSize.L,
                    buttonModifier,
                    actionLabel,
                    onAction,
                    false,
                    c,
                    changed and 896 or 54 or (bodyFlags and 7168)
                )
                val textStyle = TextStyles.textStyleFor(TextRole.BUTTON_M, c)
                val textBlock = TextParams.copy(
                    textStyle, AppColors.actionText, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                val buttonFill = androidx.compose.foundation.layout.e_2.c(
                    androidx.compose.foundation.layout.d_2.h(modifier, 0f, 12f, 0f, 0f, 13).then(fillParams),
                    20f
                )
                // The click modifier is built inside its own replaceable group, whose start and
                // end calls must stay paired around it.
                c.startReplaceableGroup(1161398999)
                val clickLambda = ClickModifier(onButtonClick)
                val clickableModifier = ComposedModifiers.composed(buttonFill, InspectorInfos.none, clickLambda)
                c.endReplaceableGroup()
                val textAlign = TextAlignment(3)
                MaterialText.Text(
                    buttonText, clickableModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                    null, textBlock, c, changed shr 9 and 14, 0, 65020
                )
                // Closes the column node opened by startNode, so every child has to be emitted
                // before this call.
                c.endNode()
            }
        } else {
            c.skipToGroupEnd()
        }
    }
}
