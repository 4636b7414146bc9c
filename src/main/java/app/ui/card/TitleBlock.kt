package app.ui.card

import P0.E_2
import T.U1_2
import T.g4_2
import V.A0_2
import V.j_2
import V.k_2
import V.t0_2
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import androidx.compose.foundation.interaction.MutableInteractionSource as IconButtonInteractionSource
import h0.h_2
import h0.a
import V.*

/**
 * Header row for cards: an icon button on the left and a title that fills the remaining width.
 */
object TitleBlockKt {
    @JvmStatic
    fun TitleBlock(
        title: String,
        onClick: () -> Unit,
        composer: j_2,
        changed: Int,
    ) {
        val restartComposer: k_2 = composer.v(-1790640036)
        var dirty = changed
        // Title is compared by equality and the click handler by identity; a new lambda instance
        // on each call counts as a change.
        dirty = dirty or if ((changed and 14) == 0) {
            if (restartComposer.I(title)) {
                4
            } else {
                2
            }
        } else {
            dirty
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (restartComposer.m(onClick)) {
                32
            } else {
                16
            }
        }
        // Skips recomposition only when both arguments are reported unchanged and skipping is
        // allowed.
        if ((dirty and 91) != 18 || !restartComposer.A()) {
            val modifier2: h_2 = Modifier
            val fillMaxWidth: Modifier = androidx.compose.foundation.layout.e_2.a
            // Row is 60 tall, fills the width, draws the header background and applies 20
            // horizontal and 18 vertical padding.
            val rowModifier: h_2 = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.e_2.c(fillMaxWidth, 60f),
                    AppColors.headerBackground,
                    o0.N_2.a
                ),
                20f,
                18f
            )
            val verticalAlignment = h0.b_2.a_2.k
            val measurePolicy: E.U_2 = E.S_2.a(
                E.b_2.a,
                verticalAlignment,
                restartComposer,
                48
            )
            val compositeKeyHash: Int = restartComposer.P
            val localMap: t0_2 = restartComposer.P()
            val materialized: h_2 = h0.g_2.d(
                restartComposer,
                rowModifier
            )
            val createNode = G0.g_2.a_2.b_4
            restartComposer.z()
            // A new node is created on first composition; otherwise the existing row node is
            // reused and its policy, locals and modifier are updated.
            if (restartComposer.O) {
                restartComposer.q(createNode)
            } else {
                restartComposer.s()
            }
            B0.e_2.T(G0.g_2.a_2.e, restartComposer, measurePolicy)
            B0.e_2.T(G0.g_2.a_2.d_4, restartComposer, localMap)
            val setCompositeKeyHash = G0.g_2.a_2.f
            if (restartComposer.O || restartComposer.g() != compositeKeyHash) {
                D5.c_2.s(
                    compositeKeyHash,
                    restartComposer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            B0.e_2.T(G0.g_2.a_2.c_4, restartComposer, materialized)
            val modifier4: h_2 = androidx.compose.foundation.layout.e_2.j(modifier2, 24f)
            // A fresh interaction source is created on each recomposition of this body, not
            // remembered.
            val interactionSource = IconButtonInteractionSource()
            U1_2.a(
                onClick,
                modifier4,
                false,
                null,
                interactionSource,
                TitleBlockSingletons.iconButtonContent,
                restartComposer,
                0x30030 or ((dirty shr 3) and 14),
                12
            )
            // The title uses the SUBTITLE3 role, so it follows the font-family choice made from
            // the app language.
            val textStyle: E_2 = HighlightTextKt.textStyleFor(TextRole.SUBTITLE3, restartComposer)
            val textModifier: h_2 = androidx.compose.foundation.layout.d_2.h(
                modifier2,
                12f,
                0f,
                0f,
                0f,
                14
            )
            // The title starts 12 after the 24-sized icon button and is aligned with a1.h_2(5).
            g4_2.b(
                title,
                textModifier.a(
                    fillMaxWidth
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                a1.h_2(5),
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
            restartComposer.T(true)
        } else {
            restartComposer.e()
        }
        val endRestartGroup: A0_2? = restartComposer.V()
        if (endRestartGroup != null) {
            endRestartGroup.d = TitleBlockLambda(
                title,
                onClick,
                changed
            )
        }
    }
}
