// Short names of Jetpack Navigation types: D_2 = NavHostController, i_2 = NavBackStackEntry,
// h_2 = NavArgumentBuilder (whose a() makes the argument nullable), with the real classes.
package m2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

typealias D_2 = NavHostController
typealias i_2 = NavBackStackEntry
typealias h_2 = NavArgumentBuilder

fun h_2.a() {
    nullable = true
}
