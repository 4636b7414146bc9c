// Invented name for Orbit MVI's Container.
package mvicontainer

typealias ViewModelStateFlow<S, SE> = org.orbitmvi.orbit.Container<S, SE>
