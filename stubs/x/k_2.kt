// R8's name of Compose animation's AnimatedContentScope (k_2): the real type.
package x

typealias k_2 = androidx.compose.animation.AnimatedContentScope
