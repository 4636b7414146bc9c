package app.nav

import androidx.navigation.NavArgumentBuilder

/**
 * Argument configuration that makes the argument nullable.
 */
object LoginIdNavArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
