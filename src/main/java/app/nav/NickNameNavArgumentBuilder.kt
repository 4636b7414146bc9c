package app.nav

import m2.a

/**
 * A stateless singleton function whose only step calls a() on the builder.
 */
object NickNameNavArgumentBuilder : (m2.h_2) -> Unit {
    override fun invoke(builder: m2.h_2) {
        builder.a()
    }
}
