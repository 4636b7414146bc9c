// Invented names for Orbit MVI's Syntax (FlowCollector, whose emit is postSideEffect) and
// IntentContext (ReduceScope, whose second type parameter is the side effect it does not use).
package mvisyntax

typealias FlowCollector<S, SE> = org.orbitmvi.orbit.syntax.Syntax<S, SE>

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ReduceScope<S, SE> = org.orbitmvi.orbit.syntax.IntentContext<S>

/** The syntax's postSideEffect, under the name these callers use. */
suspend fun <S : Any, SE : Any> FlowCollector<S, SE>.emit(sideEffect: SE) = postSideEffect(sideEffect)
