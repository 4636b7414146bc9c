/*
 * Draws the referral confirm button's label: the sign_up_confirm string in the BUTTON_M text role,
 * colored AppColors.surface, passed with style h to g4_2.b.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.R
import E.V_2
import T.g4_2
import app.ui.theme.AppColors
import fenrinor.glow.signup.SignUpState
import app.ui.card.HighlightTextKt as AppTypography
import app.ui.card.TextRole as TypographyToken
import V.*
import P0.a

class ReferralCodeButtonContent(
    val formState: SignUpState
) : Function3<V_2, V.j_2, Int, Unit> {
    override fun invoke(result: V_2, composer: V.j_2, value: Int) {
        // Skip when the composer reports no changes
        if ((value and 81) == 16 && composer.skipping) {
            // Returning after skipToGroupEnd keeps the previous output in place.
            composer.skipToGroupEnd()
            return
        }

        // The group key differs with referralCodeSuccess, so the composer treats the two states as
        // separate groups, though both read the same string.
        composer.startReplaceableGroup(if (formState.referralCodeSuccess) -409860844 else -409860808)
        val text = A.j_2.J(R.string.sign_up_confirm, composer)
        composer.endReplaceableGroup()
        val h = P0.E_2.a(
            AppTypography.textStyleFor(
                TypographyToken.BUTTON_M, composer
            ), AppColors.surface, 0L, null, null, 0L, null, 0L, null, null, 16777214
        )

        g4_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, a1.h_2(3), 0L, 2, false, 1, 0, null, h, composer, 0,
            3120, 54782
        )
    }
}
