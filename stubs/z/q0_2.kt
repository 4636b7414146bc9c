// R8's name of foundation's ScrollState (q0_2): the real type.
package z

typealias q0_2 = androidx.compose.foundation.ScrollState
