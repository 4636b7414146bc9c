// Short names of Compose runtime types (j_2 and k_2 = Composer, j0_2 = MutableState, d_2 = Applier,
// A0_2 = the restart scope; j_2.a_2.a = Composer.Empty), the Composer members that need an opt-in
// or end a group by its kind (T, B, o) as extensions on the real one, and the bridge that lets plain
// compiled-form code run real composables with the composer it was given.
@file:OptIn(InternalComposeApi::class)

package V

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope

typealias j_2 = Composer
typealias k_2 = Composer
typealias j0_2<T> = MutableState<T>
typealias d_2<N> = Applier<N>
typealias A0_2 = ScopeUpdateScope

fun j_2.T(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun j_2.B(): Int = compoundKeyHash
fun <T> j_2.o(local: CompositionLocal<T>): T = consume(local)

val Composer.Companion.a_2: Composer.Companion get() = this
val Composer.Companion.a: Any get() = Composer.Empty

var A0_2.d: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)

fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
fun <T> j0_2<T>.setValue(newValue: T) {
    value = newValue
}

/** Runs a real composable with the composer of the compiled-form caller. */
@Suppress("UNCHECKED_CAST")
fun inComposer(composer: Composer, changed: Int = 0, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The same, for a composable that returns a value. */
@Suppress("UNCHECKED_CAST")
fun <T> fromComposer(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)

/** A plain checkcast to a composable function type (a Kotlin cast checks the arity first). */
@Suppress("UNCHECKED_CAST")
fun <T> composableCast(value: Any): T = value as T
