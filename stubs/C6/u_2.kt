// R8's name of kotlin.Unit, and of its instance (u_2.a).
package C6

typealias u_2 = Unit

val u_2.a: Unit get() = Unit
