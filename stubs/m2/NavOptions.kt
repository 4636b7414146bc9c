// Short names of Jetpack Navigation's options: G_2 = NavOptionsBuilder (a = popUpTo a destination
// id), M_2 = PopUpToBuilder (a = inclusive), and NavHostController's m = popBackStack,
// j = navigate(route, options), f = its graph, whose w is the start destination's id.
package m2

import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias G_2 = NavOptionsBuilder
typealias M_2 = PopUpToBuilder

fun G_2.a(id: Int, builder: (M_2) -> Unit) = popUpTo(id, builder)

var M_2.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

fun D_2.m(): Boolean = popBackStack()

fun D_2.j(builder: (G_2) -> Unit, route: String) = navigate(route, builder)

fun D_2.f(): NavGraph = graph

val NavGraph.w: Int get() = startDestinationId
