// Orbit MVI's SimpleSyntax and SimpleContext of its earlier versions: today's Syntax and
// IntentContext.
package org.orbitmvi.orbit.syntax.simple

typealias SimpleSyntax<S, SE> = org.orbitmvi.orbit.syntax.Syntax<S, SE>
typealias SimpleContext<S> = org.orbitmvi.orbit.syntax.IntentContext<S>
