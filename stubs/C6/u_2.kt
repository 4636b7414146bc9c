// R8's name of kotlin.Unit.
package C6

typealias u_2 = Unit
