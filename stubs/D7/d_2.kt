// Stand-ins for the short names of Orbit MVI's Syntax (d_2: state a(), postSideEffect b(), reduce c())
// and IntentContext (c_2: state a): the real classes, with the short-named members as extensions.
package D7

import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias d_2<S, SE> = Syntax<S, SE>
typealias c_2<S> = IntentContext<S>

fun <S : Any, SE : Any> d_2<S, SE>.a(): S = state

suspend fun <S : Any, SE : Any> d_2<S, SE>.b(sideEffect: SE) = postSideEffect(sideEffect)

suspend fun <S : Any, SE : Any> d_2<S, SE>.c(reducer: c_2<S>.() -> S) = reduce(reducer)

val <S : Any> c_2<S>.a: S get() = state
