/*
 * Returns a lambda that passes navController.f().w and popUpToInclusive to the given G_2's a.
 */
package app.login.screen

import m2.D_2
import m2.G_2

fun navigateHome(navController: D_2) : (G_2) -> Unit {
    return { navigate ->
        navigate.a(navController.f().w, popUpToInclusive)
    }
}
