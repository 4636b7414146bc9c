// Short names of Compose UI: h_2 = Modifier (a = then), b_2.a_2 = Alignment's constants
// (a TopStart, j Top, k CenterVertically, n CenterHorizontally), g_2 = materialize (d) and composed (a).
package h0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo
import V.composableCast

typealias h_2 = Modifier

fun h_2.a(other: Modifier): Modifier = then(other)

object b_2 {
    object a_2 {
        @JvmField val a: Alignment = Alignment.TopStart
        @JvmField val j: Alignment.Vertical = Alignment.Top
        @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
        @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}

object g_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** factory: a compiled-form `(Modifier, Composer, Int) -> Modifier`, the lowered form of a composed block. */
    @JvmStatic
    fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Any): Modifier =
        modifier.composed(inspectorInfo, composableCast(factory))
}
