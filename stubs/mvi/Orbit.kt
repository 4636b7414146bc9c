// Invented names for Orbit MVI's types: IntentSyntax = Syntax, StateContainer and Container =
// Container, ContainerHost, and SignUpViewModel2 = a ContainerHost whose container getter is
// getState().
package mvi

import org.orbitmvi.orbit.syntax.Syntax

typealias IntentSyntax<S, SE> = Syntax<S, SE>
typealias StateContainer<S, SE> = org.orbitmvi.orbit.Container<S, SE>
typealias Container<S, SE> = org.orbitmvi.orbit.Container<S, SE>
typealias ContainerHost<S, SE> = org.orbitmvi.orbit.ContainerHost<S, SE>

interface SignUpViewModel2<S : Any, SE : Any> : org.orbitmvi.orbit.ContainerHost<S, SE> {
    fun getState(): StateContainer<S, SE>

    override val container: StateContainer<S, SE> get() = getState()
}
