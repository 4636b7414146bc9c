/*
 * Picks two edge values from two conditions. It passes them to text.a as one N_2, together with
 * two values derived from the layout direction.
 */
package fenrinor.glow.ui.screen.home

import E.C
import E.N_2
import E.c0_2
import E0.j0_2

class HomeBodyLambda(
    private val insets: c0_2,
    private val density: j0_2,
    private val screen: ArrayList<*>,
    private val topBarHidden: Int,
    private val fullName: ArrayList<*>,
    private val bottomBarHidden: Int?,
    private val text: d0.a_2
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        val composer = p1 as V.j_2
        // Only when the low two bits of p2 equal 2 and composer.A() returns true does the body
        // fall through to composer.e() instead.
        if (((p2 as Number).toInt() and 3) != 2 || !composer.A()) {
            val c = C(insets, density)
            val paddingValues = if (screen.isEmpty()) {
                c.b()
            } else {
                density.Z0(topBarHidden)
            }
            // Both conditions are needed: a non-empty fullName with a null bottomBarHidden still
            // falls back to c.a().
            val paddingValues2 = if (fullName.isNotEmpty() && bottomBarHidden != null) {
                density.Z0(bottomBarHidden)
            } else {
                c.a()
            }
            val paddingValues3 = N_2(
                androidx.compose.foundation.layout.d_2.c(c, density.getLayoutDirection()),
                paddingValues,
                androidx.compose.foundation.layout.d_2.b(c, density.getLayoutDirection()),
                paddingValues2
            )
            text.a(paddingValues3, composer, 0)
        } else {
            composer.e()
        }
    }
}
