/*
 * Draws a 60-high, full-width header row on AppColors.headerBackground, with a 24-size clickable
 * icon on the left and the title text after it. TitleBlock works out change flags for title and
 * onClick and skips its body when both are unchanged. Otherwise it sets up one layout node, sets
 * its measure policy, locals, key hash and modifier in that order, and emits the icon through
 * U1_2.a and the title through g4_2.b. Afterwards it registers TitleBlockLambda so Compose can
 * rerun it with the same arguments.
 */
package app.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.text.TextStyle
import T.U1_2
import T.g4_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import V.*

object TitleBlockKt {
    @JvmStatic
    fun TitleBlock(
        title: String,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer: Composer = composer.startRestartGroup(-1790640036)
        var dirty = changed
        // Title field (mask 14): a value the caller supplied is kept, otherwise 4 means changed
        // and 2 means equal.
        dirty = dirty or if ((changed and 14) == 0) {
            if (restartComposer.changed(title)) {
                4
            } else {
                2
            }
        } else {
            dirty
        }
        // onClick is compared by instance, with 32 for a different lambda and 16 for the same one.
        if ((changed and 112) == 0) {
            dirty = dirty or if (restartComposer.changedInstance(onClick)) {
                32
            } else {
                16
            }
        }
        // Mask 91 keeps bit 0 and the low and high bits of both fields. 18 is 2+16, both
        // unchanged, so a new title or a new onClick runs the body.
        if ((dirty and 91) != 18 || !restartComposer.skipping) {
            val modifier: Modifier = Modifier
            // The same full-width modifier is used for the row and again for the title text.
            val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
            // padding(20.dp, 18.dp) is 20 horizontally and 18 vertically, applied inside the
            // 60-high background.
            val rowModifier: Modifier = fillMaxWidth.height(60.dp)
                .background(AppColors.headerBackground, RectangleShape)
                .padding(20.dp, 18.dp)
            val verticalAlignment = Alignment.CenterVertically
            // The measure policy is built from Start arrangement and vertical centering, and it is
            // set on the node below.
            val measurePolicy: MeasurePolicy = E.S_2.a(
                Arrangement.Start,
                verticalAlignment,
                restartComposer,
                48
            )
            // The key hash and current locals are read before the node is opened, so they describe
            // this call site.
            val compositeKeyHash: Int = restartComposer.P
            val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap
            val materialized: Modifier = restartComposer.materialize(
                rowModifier
            )
            val createNode = G0.g_2.a_2.b_4
            // A new node is created while inserting; on later compositions the existing node is
            // reused.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(createNode)
            } else {
                restartComposer.useNode()
            }
            B0.e_2.T(G0.g_2.a_2.e, restartComposer, measurePolicy)
            B0.e_2.T(G0.g_2.a_2.d_4, restartComposer, localMap)
            val setCompositeKeyHash = G0.g_2.a_2.f
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged node is not updated again.
            if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
                D5.c_2.s(
                    compositeKeyHash,
                    restartComposer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            // The materialized modifier is set last, after the measure policy, locals and key
            // hash.
            B0.e_2.T(G0.g_2.a_2.c_4, restartComposer, materialized)
            val iconModifier: Modifier = modifier.size(24.dp)
            val interactionSource = MutableInteractionSource()
            // (dirty shr 3) and 14 moves the onClick field into the first slot of this call,
            // matching onClick as its first argument.
            U1_2.a(
                onClick,
                iconModifier,
                false,
                null,
                interactionSource,
                TitleBlockSingletons.iconButtonContent,
                restartComposer,
                0x30030 or ((dirty shr 3) and 14),
                12
            )
            // Both g4_2.b calls in this folder take their style from textStyleFor; this one uses
            // the SUBTITLE3 role.
            val textStyle: TextStyle = HighlightTextKt.textStyleFor(TextRole.SUBTITLE3, restartComposer)
            val textModifier: Modifier = modifier.padding(start = 12.dp)
            // The title starts 12 after the 24-sized icon button and is aligned to the start.
            g4_2.b(
                title,
                textModifier.then(
                    fillMaxWidth
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Start,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                restartComposer,
                0x30 or (dirty and 14),
                0,
                65020
            )
            // Closes the node opened by startReusableNode, after both children are emitted.
            restartComposer.endNode()
        } else {
            restartComposer.skipToGroupEnd()
        }
        // A non-null scope gets a TitleBlockLambda that captures the caller's flags, so a rerun
        // asks about title and onClick again.
        val endRestartGroup: ScopeUpdateScope? = restartComposer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                TitleBlockLambda(
                    title,
                    onClick,
                    changed
                )
            )
        }
    }
}
