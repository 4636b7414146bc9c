/*
 * A lambda that sets field a to true on the M_2 it receives.
 */
package app.login.screen

import m2.M_2

val popUpToInclusive: (M_2) -> Unit = {
    it.a = true
}
