// Short names of foundation-layout values: b_2 = Arrangement (a Start, c Top, i_2 spacedBy with an
// alignment, f SpaceEvenly), d_2 = the alignment of a spaced arrangement (kind 0 start, 1 end, 2 center),
// M_2 = PaddingValues, U_2 = MeasurePolicy (the content parameter of a Scaffold), r_2 = ColumnScope
// (the content of a Card), V_2 = RowScope (the content of a Button).
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

typealias M_2 = PaddingValues
typealias U_2 = androidx.compose.ui.layout.MeasurePolicy
typealias r_2 = androidx.compose.foundation.layout.ColumnScope
typealias V_2 = androidx.compose.foundation.layout.RowScope

class d_2(kind: Int) {
    val alignment: Alignment.Horizontal = when (kind) {
        0 -> Alignment.Start
        1 -> Alignment.End
        else -> Alignment.CenterHorizontally
    }
}

object b_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmStatic
    fun i_2(space: Float, alignment: d_2): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment.alignment)
}
