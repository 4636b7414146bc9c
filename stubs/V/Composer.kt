// More short names of the Compose runtime: h0_2 = MutableIntState (i sets its value),
// t0_2 = CompositionLocalMap, and the Composer fields that compiled-form code reads directly
// (P the compound key hash, O inserting) with P() = currentCompositionLocalMap.
@file:OptIn(InternalComposeApi::class)

package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState

typealias t0_2 = CompositionLocalMap

fun h0_2.i(value: Int) {
    intValue = value
}

val Composer.P: Int get() = compoundKeyHash

fun Composer.P(): CompositionLocalMap = currentCompositionLocalMap

val Composer.O: Boolean get() = inserting
