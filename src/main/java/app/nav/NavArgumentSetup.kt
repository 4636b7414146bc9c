package app.nav

import m2.a

import androidx.navigation.NavArgumentBuilder

/**
 * Argument configuration lambda passed to a navigation argument builder.
 */
object NavArgumentSetup : Function1<NavArgumentBuilder, Unit> {
  override fun invoke(builder: NavArgumentBuilder) {
        builder.a()
    }
}
