/*
 * Composes a row holding an icon picked from kind, followed by text in the SUBTITLE3 style, behind
 * the same skip test on changed as the other cards. The composer calls come in a fixed order: the
 * row setup, the icon, the text, then composer.G() once at the end. kind is matched against
 * CardKind keys, and any other value gets a default icon.
 */
package app.ui.card

import model.CardKind

class IconLabelCard(
    val kind: String,
    val flags: Int,
    val text: String
) : (E.r_2, V.j_2, Int) -> Unit {
    override fun invoke(
        columnScope: E.r_2,
        composer: V.j_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.e()
        } else {
            val modifier = h0.h_2.a_2.r
            val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 12f)
                .a(androidx.compose.foundation.layout.e_2.a)
            val rowPolicy = E.S_2.a(E.b_2.a, h0.b_2.a_2.k, composer, 48)
            // authCode and settleDate are read from the composer here and handed to the row setup
            // below; authCode is passed on only while p() is true or g() differs from it.
            val authCode = composer.B()
            val settleDate = composer.r()
            val materialized = h0.g_2.d(composer, rowModifier)
            val constructor = G0.g_2.a_2.b_4
            if (composer.H() !is V.d_2) {
                V.s_2.b()
            }
            composer.z()
            if (composer.p()) {
                composer.q(constructor)
            } else {
                composer.s()
            }
            B0.e_2.T(G0.g_2.a_2.e, composer, rowPolicy)
            B0.e_2.T(G0.g_2.a_2.d_4, composer, settleDate)
            val setHash = G0.g_2.a_2.f
            if (composer.p() || composer.g() != authCode) {
                A.e_2.l(authCode, composer, authCode, setHash)
            }
            B0.e_2.T(G0.g_2.a_2.c_4, composer, materialized)
            // Utilise l'icône personnalisée selon le kind
            val icon = when (kind) {
                // Keys are tried in order and the first match wins.
                CardKind.Security.key -> 2131165399
                CardKind.Financial.key -> 2131165397
                CardKind.Commerce.key -> 2131165398
                else -> 2131165400
            }
            z.T_2.a(
                L0.b_2.a(icon, composer),
                androidx.compose.foundation.layout.e_2.j(modifier, 24f),
                null, null, 0f, null, composer, 440
            )
            val style = textStyle(TextStyleKind.SUBTITLE3, composer)
            val textModifier = B1.d_2.l(androidx.compose.foundation.layout.d_2.h(modifier, 8f, 0f, 0f, 0f, 14))
            // Example: flags = 0x380 gives 0x380 shr 6 = 0xe, and 0xe and 0xe = 0xe.
            val textFlags = (flags shr 6) and 0xe
            T.g4_2.b(
                text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, textFlags, 0, 65532
            )
            composer.G()
        }
    }
}
