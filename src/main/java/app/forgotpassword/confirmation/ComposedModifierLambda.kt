package app.forgotpassword.confirmation

import H.G_2
import P.I_2
import P.J_2
import V.N_2
import V.g1_2
import V.j_2

/**
 * Factory body for composed modifiers, selected by [kind]:
 * - `0`: makes the element clickable; [state] is the event callback and
 *   [value] the e-mail handed to the click handler.
 * - else: animates the value read through the [state] lambda and passes a
 *   provider of the animation state to [value], which builds the modifier.
 */
class ComposedModifierLambda(
    private val state: Function<*>,
    private val value: Any,
    private val kind: Int
) : (h0.h_2, j_2, Int) -> h0.h_2 {
    /**
     * @param modifier Incoming modifier chain to extend.
     * @param composer Composer of the current composition.
     * @param changed Recomposition flags.
     */
    override fun invoke(
        modifier: h0.h_2,
        composer: j_2,
        changed: Int
    ): h0.h_2 = when (kind) {
        // Each branch opens its own composer group, and that group must be closed before
        // returning.
        0 -> {
            composer.f(-443591009)
            val rememberedValue = composer.g()
            // The remembered interaction source is reused; a new one is created only on the first
            // composition.
            val interactionSource = if (rememberedValue == j_2.a_2.a) {
                N5.g_2.i(composer)
            } else {
                rememberedValue
            }
            val onEvent = state as (Action) -> Unit
            val email = value as String
            val clickable = androidx.compose.foundation.d_2.a(
                modifier,
                interactionSource as D.k_2,
                null,
                false,
                null,
                I.i_2(onEvent, 2, email),
                28
            )

            // Closes the group opened with the same key at the start of this branch.
            composer.F()
            clickable
        }

        else -> {
            composer.J(759876635)

            var rememberedValue1 = composer.g()
            if (rememberedValue1 == j_2.a_2.a) {
                // The derived state reads through state, so it must remain the lambda given to
                // this instance.
                rememberedValue1 = A0.t_2.o(state as () -> Any?)
                composer.y(rememberedValue1)
            }
            val target = rememberedValue1 as g1_2<*>

            var rememberedValue2 = composer.g()
            if (rememberedValue2 == j_2.a_2.a) {
                // Created only once, with the target's value at that moment as its starting value.
                rememberedValue2 = y.d_2(target.value as n0.c_2, I_2.b_4, I_2.c, 8)
                composer.y(rememberedValue2)
            }
            val animatable = rememberedValue2 as y.d_2<*, *>

            // Launch the animation effect once; restart only if the animatable changes
            val animatableChanged = composer.m(animatable)
            var effect = composer.g()
            // The effect is recreated only when the animatable changes, not on every
            // recomposition.
            if (animatableChanged || effect == j_2.a_2.a) {
                effect = J_2(target, animatable, null)
                composer.y(effect)
            }
            N_2.d(effect as Function2<Any?, Any?, Any?>, composer, Unit)

            val animationState = animatable.c
            val stateChanged = composer.I(animationState)
            var provider = composer.g()
            if (stateChanged || provider == j_2.a_2.a) {
                provider = G_2(5, animationState)
                composer.y(provider)
            }

            // value builds the modifier from a provider of the animation state rather than from
            // the state itself.
            val result = (value as (Any?) -> Any?).invoke(provider as () -> Any?) as h0.h_2

            // Closes the group opened at the start of this branch.
            composer.x()
            result
        }
    }
}
