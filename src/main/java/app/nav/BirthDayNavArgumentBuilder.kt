package app.nav

import androidx.navigation.NavArgumentBuilder

/**
 * Argument configuration that makes the argument nullable.
 */
object BirthDayNavArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
