/*
 * Applies the imported a extension to each navigation argument builder it receives.
 */
package app.nav

import m2.a

import androidx.navigation.NavArgumentBuilder

object GenderNavArgumentBuilder : Function1<NavArgumentBuilder, Unit> {
  override fun invoke(builder: NavArgumentBuilder) {
        builder.a()
    }
}
