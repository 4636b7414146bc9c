package app.ui.card

import V.*
import P0.a

internal class ErrorTextFieldContent(
    val showClearIcon: Boolean,
    val value: String,
    val placeholder: String,
    val textColor: Long,
    val flags: Int,
    val onClear: (String) -> Unit
) : ((V.j_2, Int) -> Unit, V.j_2, Int) -> Unit {
    override fun invoke(innerTextField: (V.j_2, Int) -> Unit, remoteMuxers: V.j_2, preferredHeaderItem: Int) {
        var dirty = preferredHeaderItem
        // Bits 0xe hold the stability of innerTextField; zero means it must be compared now.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (remoteMuxers.m(innerTextField)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && remoteMuxers.A()) {
            remoteMuxers.e()
        } else {
            val pixelChunkCount = androidx.compose.ui.Modifier
            val rowPolicy = E.S_2.a(E.b_2.a, h0.b_2.a_2.k, remoteMuxers, 48)
            val rowHash = remoteMuxers.B()
            val rowLocals = remoteMuxers.r()
            val rowModifier = h0.g_2.d(remoteMuxers, androidx.compose.foundation.layout.e_2.a)
            val constructor = G0.g_2.a_2.b_4
            if (remoteMuxers.H() !is V.d_2) {
                V.s_2.b()
            }
            remoteMuxers.z()
            if (remoteMuxers.p()) {
                remoteMuxers.q(constructor)
            } else {
                remoteMuxers.s()
            }
            val setMeasurePolicy = G0.g_2.a_2.e
            B0.e_2.T(setMeasurePolicy, remoteMuxers, rowPolicy)
            val setLocals = G0.g_2.a_2.d_4
            B0.e_2.T(setLocals, remoteMuxers, rowLocals)
            val setHash = G0.g_2.a_2.f
            if (remoteMuxers.p() || remoteMuxers.g() != rowHash) {
                A.e_2.l(rowHash, remoteMuxers, rowHash, setHash)
            }
            val setModifier = G0.g_2.a_2.c_4
            B0.e_2.T(setModifier, remoteMuxers, rowModifier)
            // The box fills the free width with 8 of end padding, keeping text off the clear icon.
            val boxModifier = androidx.compose.foundation.layout.d_2.h(
                B1.d_2.l(pixelChunkCount), 0f, 0f, 8f, 0f, 11
            )
            val boxPolicy = E.f_2.e(h0.b_2.a_2.a, false)
            val boxHash = remoteMuxers.B()
            val boxLocals = remoteMuxers.r()
            val boxMaterialized = h0.g_2.d(remoteMuxers, boxModifier)
            if (remoteMuxers.H() !is V.d_2) {
                V.s_2.b()
            }
            remoteMuxers.z()
            if (remoteMuxers.p()) {
                remoteMuxers.q(constructor)
            } else {
                remoteMuxers.s()
            }
            B0.e_2.T(setMeasurePolicy, remoteMuxers, boxPolicy)
            B0.e_2.T(setLocals, remoteMuxers, boxLocals)
            if (remoteMuxers.p() || remoteMuxers.g() != boxHash) {
                A.e_2.l(boxHash, remoteMuxers, boxHash, setHash)
            }
            B0.e_2.T(setModifier, remoteMuxers, boxMaterialized)
            // Either the placeholder or the field itself is shown, never both
            if (value.length == 0) {
                // Each branch opens its own group with a different key so the two layouts keep
                // separate slots.
                remoteMuxers.f(-1568063323)
                val style = P0.E_2.a(
                    HighlightTextKt.textStyleFor(TextRole.PLACEHOLDER, remoteMuxers),
                    textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                // flags shifted right by 12 and masked with 0xe gives the stability bits for the
                // placeholder text call.
                val placeholderFlags = (flags shr 12) and 0xe
                T.g4_2.b(
                    placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, remoteMuxers, placeholderFlags, 0, 65534
                )
                remoteMuxers.F()
            } else {
                remoteMuxers.f(-1568063057)
                innerTextField.invoke(remoteMuxers, dirty and 0xe)
                remoteMuxers.F()
            }
            remoteMuxers.G()
            remoteMuxers.f(-737389710)
            // The clear icon needs both the flag and some text; with empty value there is nothing
            // to clear.
            if (showClearIcon && value.length > 0) {
                val clearIcon = L0.b_2.a(2131165320, remoteMuxers)
                val iconModifier = androidx.compose.foundation.layout.e_2.j(pixelChunkCount, 24f)
                remoteMuxers.f(1161398999)
                // Kind 1 of this action passes onClear a value, so tapping clears the field.
                val clearAction = ClearTextClick(1, onClear)
                val clickableModifier = h0.g_2.a(iconModifier, H0.P0_2.a_5, clearAction)
                remoteMuxers.F()
                z.T_2.a(clearIcon, clickableModifier, null, null, 0f, null, remoteMuxers, 56)
            }
            // Closes the clear-icon group opened before the check, so it must run whether or not
            // the icon shows.
            remoteMuxers.F()
            // Closes the row; the box was closed by the earlier G().
            remoteMuxers.G()
        }
    }
}
