/*
 * Lays out a row holding a box, then an icon whose resource id depends on passwordVisible. Inside
 * the box the placeholder is drawn while label is empty, and the content slot is composed in every
 * case, after any placeholder. z() is called twice, before the row setup and before the box setup,
 * and G() twice, once after content and once at the end.
 */
package app.ui.card

import V.j0_2

class ValueTextFieldContent(
    val label: String,
    val placeholder: String,
    val placeholderColor: Long,
    val flags: Int,
    val passwordVisible: j0_2<Boolean>
) : ((V.j_2, Int) -> Unit, V.j_2, Int) -> Unit {
    override fun invoke(
        content: (V.j_2, Int) -> Unit,
        p2: V.j_2,
        immediate: Int
    ) {
        // Bits under 0xe are filled from p2.m(content) when unset, with 4 or 2; e.g. immediate =
        // 16 becomes 20 or 18, and only 18 can skip.
        val dirty = if ((immediate and 0xe) == 0) immediate or (if (p2.m(content)) 4 else 2) else immediate
        if ((dirty and 0x5b) == 18 && p2.A()) {
            p2.e()
        } else {
            val modifier = h0.h_2.a_2.r
            val rowPolicy = E.S_2.a(E.b_2.a, h0.b_2.a_2.k, p2, 48)
            val rowHash = p2.B()
            val rowLocals = p2.r()
            val rowModifier = h0.g_2.d(p2, androidx.compose.foundation.layout.e_2.a)
            val constructor = G0.g_2.a_2.b_4
            if (p2.H() !is V.d_2) {
                V.s_2.b()
            }
            p2.z()
            if (p2.p()) {
                p2.q(constructor)
            } else {
                p2.s()
            }
            val setMeasurePolicy = G0.g_2.a_2.e
            B0.e_2.T(setMeasurePolicy, p2, rowPolicy)
            val setLocals = G0.g_2.a_2.d_4
            B0.e_2.T(setLocals, p2, rowLocals)
            val setHash = G0.g_2.a_2.f
            if (p2.p() || p2.g() != rowHash) {
                A.e_2.l(rowHash, p2, rowHash, setHash)
            }
            val setModifier = G0.g_2.a_2.c_4
            B0.e_2.T(setModifier, p2, rowModifier)
            val boxModifier = B1.d_2.l(modifier)
            val boxPolicy = E.f_2.e(h0.b_2.a_2.a, false)
            val boxHash = p2.B()
            val boxLocals = p2.r()
            val boxMaterialized = h0.g_2.d(p2, boxModifier)
            if (p2.H() !is V.d_2) {
                V.s_2.b()
            }
            p2.z()
            if (p2.p()) {
                p2.q(constructor)
            } else {
                p2.s()
            }
            B0.e_2.T(setMeasurePolicy, p2, boxPolicy)
            B0.e_2.T(setLocals, p2, boxLocals)
            if (p2.p() || p2.g() != boxHash) {
                A.e_2.l(boxHash, p2, boxHash, setHash)
            }
            B0.e_2.T(setModifier, p2, boxMaterialized)
            // This call and p2.F() surround the if, so both run whether or not a placeholder is
            // drawn.
            p2.f(-1843868763)
            // Placeholder is drawn under the field while it is empty
            if (label.length == 0) {
                val appearance = P0.E_2.a(
                    textStyle(TextStyleKind.PLACEHOLDER, p2),
                    placeholderColor, 0L, null, null, 0L, null, 0L, null, null, 16777214
                )
                // Example: flags = 0x1c0 gives 0x1c0 shr 6 = 7, and 7 and 0xe = 6.
                val afterMask = (flags shr 6) and 0xe
                T.g4_2.b(
                    placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    appearance, p2, afterMask, 0, 65534
                )
            }
            p2.F()
            // content receives only its own bits, dirty and 0xe.
            content.invoke(p2, dirty and 0xe)
            p2.G()
            // passwordVisible.value is read here, so the icon id switches as that value changes.
            z.T_2.a(
                L0.b_2.a(if (passwordVisible.value) 2131165305 else 2131165304, p2),
                androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.d_2.h(modifier, 8f, 0f, 0f, 0f, 14),
                    24f
                ),
                null, null, 0f, null, p2, 440
            )
            p2.G()
        }
    }
}
